package runnables;

import async.tasks.CompletableTask;
import async.tasks.TaskListenerHandler;

/**
 * Runs one callback of its owner. Mode 13, the only one there is: the owner, a
 * {@link TaskListenerHandler}, saw its task canceled, so its continuation's task is canceled too.
 */
public final class CallbackRunnable implements Runnable {

  public final Object owner;
  public final int mode;

  public CallbackRunnable(final Object owner, final int mode) {
    this.owner = owner;
    this.mode = mode;
  }

  @Override
  public final void run() {
    // Any mode other than 13 fails at once instead of silently doing nothing.
    if (mode != 13) {
      throw new IllegalStateException("Unknown mode " + mode);
    }
    final CompletableTask task = ((TaskListenerHandler) owner).continuation.task;
    // Testing and setting complete under the lock lets only one caller finish the task; the others
    // return early.
    synchronized (task.lock) {
      if (task.complete) {
        return;
      }
      task.complete = true;
      task.canceled = true;
    }
    // Listeners run outside the lock, and only for the caller that marked the task complete.
    task.listeners.notifyListeners(task);
  }
}
