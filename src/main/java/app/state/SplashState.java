package app.state;

/**
 * These are process-wide static flags. They reset only when the process starts again.
 */
public final class SplashState {
    /**
     * Set when the splash warm-up has revealed the start button.
     */
    public static boolean ready;
    /**
     * Set once the splash has moved on to the home screen.
     */
    public static boolean shown;

    private SplashState() {
    }
}
