/*
 * Creates two shared executors once, at class load: a ModeExecutor built with 1 and a
 * BackgroundExecutor.
 */
package async.tasks;

import concurrent.BackgroundExecutor;

import executors.ModeExecutor;

public abstract class TaskExecutors {

  public static final ModeExecutor mainExecutor = new ModeExecutor(1);

  public static final BackgroundExecutor backgroundExecutor = new BackgroundExecutor();

}
