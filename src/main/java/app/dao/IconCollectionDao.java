/*
 * Declares the reads and writes on stored icon collections, offered as RxJava Singles, Kotlin
 * Flows, suspending calls and plain blocking calls.
 */
package app.dao;

import com.lanbenix.ralvetra.data.model.IconCollectionDb;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;
import io.reactivex.rxjava3.core.Single;
import kotlinx.coroutines.flow.Flow;

public interface IconCollectionDao {
  Single<List<IconCollectionDb>> observeAll();

  Flow<List<IconCollectionDb>> observeAllFlow();

  /**
   * Methods that take a Continuation suspend, and their result, such as the matching row, a row
   * count or a new id, is delivered through that continuation.
   */
  Object findById(String idCollection, Continuation<? super IconCollectionDb> continuation);

  boolean exists(String idCollection);

  boolean isApplied(String idCollection);

  void setApplied(boolean newStatus, String idCollection);

  Single<List<IconCollectionDb>> observeApplied();

  Flow<IconCollectionDb> observeById(String idCollection);

  Object update(IconCollectionDb collectionDb, Continuation<? super Integer> continuation);

  Object delete(IconCollectionDb collectionDb, Continuation<? super Unit> continuation);

  Object insert(IconCollectionDb collectionDb, Continuation<? super Long> continuation);
}
