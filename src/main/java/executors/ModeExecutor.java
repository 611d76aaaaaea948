package executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs work on the main thread. The mode names the thread; 1, the main thread, is the only one.
 */
public final class ModeExecutor implements Executor {

  /**
   * Stored only; execute ignores it and always posts to the main thread.
   */
  public final int mode;
  private final Handler handler = new Handler(Looper.getMainLooper());

  public ModeExecutor(final int mode) {
    this.mode = mode;
  }

  @Override
  public final void execute(final Runnable command) {
    // Posted, so a command never runs inline, even when called from the main thread.
    handler.post(command);
  }
}
