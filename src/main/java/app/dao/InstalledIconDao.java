/*
 * Declares suspending inserts, deletes and reads of installed-icon records, plus a Flow of the
 * full list.
 */
package app.dao;

import com.lanbenix.ralvetra.data.model.IconInstalled;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface InstalledIconDao {
  Object insertAll(List<IconInstalled> iconInstalledList, Continuation<? super Unit> continuation);

  Object insert(IconInstalled iconInstalled, Continuation<? super Unit> continuation);

  /**
   * Deletes by a package name string rather than by a whole record.
   */
  Object deleteByPackage(String packageName, Continuation<? super Unit> continuation);

  Object deleteAll(List<IconInstalled> iconInstalledList, Continuation<? super Unit> continuation);

  Object delete(IconInstalled iconInstalled, Continuation<? super Unit> continuation);

  Object getAllOnce(Continuation<? super List<IconInstalled>> continuation);

  /**
   * Returns a Flow, while getAllOnce suspends and delivers one list.
   */
  Flow<List<IconInstalled>> getAll();
}
