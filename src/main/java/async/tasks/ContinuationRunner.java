package async.tasks;

import async.tasks.TaskCallbackRunnable;

import java.util.concurrent.Executor;

/**
 * Simple class which is responsible for collecting the result of a task and using the supplied
 * {@link Continuation} against it.
 */
public final class ContinuationRunner implements CompletionListener, OnFailureListener {

  public final Continuation continuation;
  public final CompletableTask task;
  public final Executor executor;
  public final int mode;

  /**
   * Every completion is forwarded to the executor. mode picks the runnable variant, 10 when 0 and 11
   * otherwise, so the continuation never runs on the completing thread.
   */
  @Override
  public final void onComplete(final CompletableTask completedTask) {
    switch (mode) {
      case 0:
        final TaskCallbackRunnable modeZeroRunnable =
            new TaskCallbackRunnable(this, completedTask, 10, false);
        executor.execute(modeZeroRunnable);
        break;
      default:
        final TaskCallbackRunnable otherModeRunnable =
            new TaskCallbackRunnable(this, completedTask, 11, false);
        executor.execute(otherModeRunnable);
        break;
    }
  }

  @Override
  public void onFailure(final Exception exception) {
    this.task.setException(exception);

  }

  public ContinuationRunner(final Executor executor, final Continuation continuation,
      final CompletableTask task, int mode) {
    this.mode = mode;
    this.executor = executor;
    this.continuation = continuation;
    this.task = task;
  }
}
