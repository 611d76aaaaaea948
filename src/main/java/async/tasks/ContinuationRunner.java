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
  public final void onComplete(final CompletableTask mTag) {
    switch (mode) {
      case 0:
        final CompletableTask mTag1 = mTag;
        final TaskCallbackRunnable mResultCheckerReference =
            new TaskCallbackRunnable(this, mTag1, 10, false);
        executor.execute(mResultCheckerReference);
        break;
      default:
        final CompletableTask mTag2 = mTag;
        final TaskCallbackRunnable mResultCheckerReference1 =
            new TaskCallbackRunnable(this, mTag2, 11, false);
        executor.execute(mResultCheckerReference1);
        break;
    }
  }

  @Override
  public void onFailure(final Exception exception) {
    final CompletableTask mTag = this.task;

    mTag.setException(exception);

  }

  public ContinuationRunner(final Executor executor, final Continuation continuation,
      final CompletableTask task, int mode) {
    this.mode = mode;
    this.executor = executor;
    this.continuation = continuation;
    this.task = task;
  }
}
