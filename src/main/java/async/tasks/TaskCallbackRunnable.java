package async.tasks;

/**
 * Hands a completed task to its owner's callback; the executor that runs it decides the thread.
 * Modes: 10 and 11 apply a {@link ContinuationRunner}'s continuation, 12 calls a
 * {@link ListenerDispatcher}'s success listener, 13 its failure listener, and 14 passes the task
 * on to a {@link TaskListenerHandler}'s continuation.
 */
public final class TaskCallbackRunnable implements Runnable {

  public final Object owner;
  public final CompletableTask task;
  public final int mode;
  /** Every caller passes false; nothing reads it. */
  public final boolean flag;

  public TaskCallbackRunnable(final Object owner, final CompletableTask task, final int mode,
      final boolean flag) {
    this.owner = owner;
    this.task = task;
    this.mode = mode;
    this.flag = flag;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 10:
      // Modes 10 and 11 behave the same here.
      case 11: {
        final ContinuationRunner runner = (ContinuationRunner) owner;
        try {
          // The continuation's result has nowhere to go: CompletableTask holds no result.
          runner.continuation.apply(task);
        } catch (Exception exception) {
          // A failure of the continuation goes to the runner instead of escaping to the executor.
          runner.onFailure(exception);
        }
        break;
      }
      case 12: {
        final ListenerDispatcher dispatcher = (ListenerDispatcher) owner;
        final OnSuccessListener listener;
        // The listener is read under the dispatcher's lock but called outside it. A listener
        // cleared in the meantime is skipped.
        synchronized (dispatcher.lock) {
          listener = (OnSuccessListener) dispatcher.listener;
        }
        if (listener != null) {
          listener.onSuccess(task);
        }
        break;
      }
      case 13: {
        final ListenerDispatcher dispatcher = (ListenerDispatcher) owner;
        final OnFailureListener listener;
        synchronized (dispatcher.lock) {
          listener = (OnFailureListener) dispatcher.listener;
        }
        if (listener != null) {
          listener.onFailure(task.exception);
        }
        break;
      }
      case 14:
        ((TaskListenerHandler) owner).continuation.onComplete(task);
        break;
      default:
        // Any other mode is a programming error.
        throw new IllegalStateException("Unknown mode " + mode);
    }
  }
}
