package async.tasks;

/**
 * This listener will be called when a {@link CompletableTask} has failed with an Exception
 */
public interface OnFailureListener {

  /**
   * Method that will be called when the task fails with an {@link Exception}
   *
   * @param exception the exception thrown by the failed task
   */
  void onFailure(Exception exception);

}
