package async.tasks;

/**
 * Listener that receives a completed {@link CompletableTask}.
 */
public interface OnSuccessListener {

  /**
   * Method that will be called with the completed task
   *
   * @param result the completed task
   */
  void onSuccess(CompletableTask result);
}
