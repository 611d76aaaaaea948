package common;

/**
 * Process-wide state of the full-screen ads.
 */
public final class AdFlags {
    /**
     * Time in ms of the last full-screen ad, or of the last failed interstitial load.
     */
    public static long lastAdShownTime;
    public static boolean appOpenShowing;
    public static boolean interstitialShowing;

    /**
     * Holds only static state and is never instantiated.
     */
    private AdFlags() {
    }
}
