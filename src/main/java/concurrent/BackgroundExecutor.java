package concurrent;

import java.util.concurrent.Executor;

/**
 * Runs each piece of work on a new background thread.
 */
public final class BackgroundExecutor implements Executor {

  @Override
  public final void execute(final Runnable command) {
    // There is no pool: every command gets its own new thread, so nothing queues.
    new Thread(command, "BackgroundExecutor").start();
  }
}
