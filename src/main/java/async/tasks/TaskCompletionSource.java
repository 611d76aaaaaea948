package async.tasks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Allows control of a task's lifecycle.
 */
public final class TaskCompletionSource {

  /**
   * One task per source; completion happens only through this source.
   */
  public final CompletableTask task = new CompletableTask();

  /**
   * Completes the task with the given exception unless it is already complete
   *
   * @param exception the exception of the task
   */
  public final void setException(final Exception exception) {

    final CompletableTask task = this.task;

    // Validated before locking, so a null exception never completes the task.
    Intrinsics.checkNotNull(exception, "Exception must not be null");
    Object lock = task.lock;

    // The complete check and set happen under task.lock, so only the first caller wins and later
    // calls return silently.
    synchronized (lock) {
      if (task.complete) {
        return;
      }
      task.complete = true;
      task.exception = exception;
    }
    // Notified outside the lock, so listeners may call back into the task without deadlock.
    task.listeners.notifyListeners(task);

  }

}
