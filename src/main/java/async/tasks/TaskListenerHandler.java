/*
 * Relays a finished task toward the ContinuationRunner it holds by queueing a runnable on its
 * executor, filtered by mode. Mode 0 queues a CallbackRunnable with code 13 that is given only
 * this handler, not the task. Other modes queue a TaskCallbackRunnable with code 14 that also
 * carries the task.
 */
package async.tasks;

import async.tasks.TaskCallbackRunnable;

import executors.ModeExecutor;

import runnables.CallbackRunnable;

import java.util.concurrent.Executor;

/**
 * Hands a completed task to the {@link ContinuationRunner} on the executor: mode 0 when the
 * task was canceled, other modes when it succeeded.
 */
public final class TaskListenerHandler implements CompletionListener {

  public final Executor executor;
  public final Object lock;
  public final ContinuationRunner continuation;
  public final int mode;

  @Override
  public final void onComplete(CompletableTask completedTask) {
    switch (mode) {
      case 0:
        // A task that completes without being canceled (mode 0), or without succeeding (other
        // modes), queues nothing.
        if (completedTask.canceled) {
          // The continuation field is final, so this early return fires only when the constructor
          // was given null.
          synchronized (this.lock) {
            if (continuation == null) {
              return;
            }
          }
          final Runnable canceledRunnable = new CallbackRunnable(this,
              13);
          executor.execute(canceledRunnable);
        }
        break;
      default:
        if (completedTask.isSuccessful()) {
          synchronized (this.lock) {
            if (continuation == null) {
              return;
            }
          }
          final TaskCallbackRunnable successRunnable =
              new TaskCallbackRunnable(this, completedTask, 14,
              false);
          executor.execute(successRunnable);
        }
        break;
      }
  }

  public TaskListenerHandler(final ModeExecutor executor,
      final ContinuationRunner listener, final int mode) {
    this.mode = mode;
    switch (mode) {
      case 1:
        lock = new Object();
        this.executor = executor;
        this.continuation = listener;
        break;
      default:
        lock = new Object();
        this.executor = executor;
        this.continuation = listener;
    }
  }
}
