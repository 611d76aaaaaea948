package async.tasks;

/**
 * The completion listeners of a {@link CompletableTask}. Nothing registers one, so a
 * notification has nobody to reach.
 */
public final class ListenerQueue {

  /**
   * Called by setException after the task's lock is released.
   */
  public final void notifyListeners(final CompletableTask task) {
  }
}
