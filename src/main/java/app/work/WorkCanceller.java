package app.work;

import androidx.work.l_2;

/**
 * All three methods identify work by the same workerId string.
 */
public interface WorkCanceller {
  void cancelWork(String workerId);

  boolean hasWork(String workerId);

  void enqueueWork(String workerId, l_2 request);
}
