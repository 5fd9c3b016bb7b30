/*
 * Declares cancelling, checking and enqueueing one-time work requests, each keyed by a worker id
 * string.
 */
package app.work;

import androidx.work.OneTimeWorkRequest;

public interface WorkCanceller {
  void cancelWork(String workerId);

  boolean hasWork(String workerId);

  void enqueueWork(String workerId, OneTimeWorkRequest request);
}
