package async.tasks;

/**
 * A task that completes once: with an exception, as canceled, or successfully. Its state is read
 * and written under {@code lock}.
 */
public final class CompletableTask {

  public final Object lock = new Object();
  public final ListenerQueue listeners = new ListenerQueue();
  /**
   * Once true, complete is never set back to false.
   */
  public boolean complete;
  public boolean canceled;
  public Exception exception;

  /**
   * @return true when the task completed without an exception and was not canceled
   */
  public final boolean isSuccessful() {
    synchronized (lock) {
      return complete && !canceled && exception == null;
    }
  }

  /**
   * Completes the task with the given exception unless it is already complete.
   */
  public final void setException(final Exception exception) {
    synchronized (lock) {
      // A later completion is ignored, so the first exception stays and listeners are notified
      // once.
      if (complete) {
        return;
      }
      complete = true;
      this.exception = exception;
    }
    // Listeners are notified after the lock is released, so they do not run while it is held.
    listeners.notifyListeners(this);
  }
}
