package flags;

public final class AppFlags {
    /**
     * Set once the home screen has been shown.
     */
    public static boolean homeOpened;

    /**
     * Static holder only; never instantiated.
     */
    private AppFlags() {
    }
}
