/*
 * Forwards a completed task to a success or failure listener by queueing a TaskCallbackRunnable on
 * the stored executor. The constructor overload sets mode: 0 for an OnSuccessListener and 1 for an
 * OnFailureListener. Mode then picks both the filter and the runnable code, 12 or 13.
 */
package async.tasks;

import async.tasks.TaskCallbackRunnable;

import java.util.concurrent.Executor;

/**
 * Hands a completed task to a listener on the executor: mode 0 always, mode 1 only when the
 * task neither succeeded nor was canceled.
 */
public final class ListenerDispatcher implements CompletionListener {
  public final Object listener;
  public final Executor executor;
  public final Object lock;
  public final int mode;

  @Override
  public final void onComplete(final CompletableTask completedTask) {
    switch (mode) {
      case 0: {
        // The listener is read under lock, but it is final, so this early return fires only when
        // the constructor was given null.
        synchronized (this.lock) {
          if (this.listener == null) {
            return;
          }
        }
        final TaskCallbackRunnable callbackRunnable =
            new TaskCallbackRunnable(this, completedTask, 12,
            false);
        executor.execute(callbackRunnable);
        break;
      }
      default:
        if (!completedTask.isSuccessful()
            && !completedTask.canceled) {
          synchronized (this.lock) {
            if (this.listener == null) {
              return;
            }
          }
          final TaskCallbackRunnable callbackRunnable =
              new TaskCallbackRunnable(this, completedTask, 13,
              false);
          // The runnable is handed to the executor rather than run here, so it executes on
          // whatever thread the executor uses.
          executor.execute(callbackRunnable);
        }
    }
  }

  public ListenerDispatcher(final Executor executor, final OnSuccessListener listener) {
    this.mode = 0;
    this.lock = new Object();
    this.executor = executor;
    this.listener = listener;
  }

  public ListenerDispatcher(final Executor executor, final OnFailureListener listener) {
    this.mode = 1;
    this.lock = new Object();
    this.executor = executor;
    this.listener = listener;
  }
}
