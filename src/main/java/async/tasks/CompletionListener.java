package async.tasks;

/**
 * This listener is used to get a {@link CompletableTask} when it has either failed or
 * completed with a result
 */
public interface CompletionListener {

  /**
   * Method that will be called when the tasks completes
   *
   * @param result the completed task
   */
  void onComplete(CompletableTask result);

}
