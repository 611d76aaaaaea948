package async.tasks;

/**
 * Continuation applied to a completed {@link CompletableTask}.
 */
public interface Continuation {

  /**
   * Produces the result of the continuation.
   *
   * @param task the completed task.
   * @return the result of the continuation
   */
  Object apply(CompletableTask task);

}
