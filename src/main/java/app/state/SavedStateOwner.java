package app.state;

import androidx.lifecycle.o0_2;
import app.state.d_2;

/**
 * Implementers must supply a registry on top of the inherited contract.
 */
public interface SavedStateOwner extends o0_2 {
  d_2 getSavedStateRegistry();
}
