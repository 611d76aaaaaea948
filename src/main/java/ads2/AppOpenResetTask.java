/*
 * Clears AppOpenAdManager.isAppOpenShowing; posted one second after an app open ad is dismissed.
 */
package ads2;

public final class AppOpenResetTask implements Runnable {
    @Override
    public final void run() {
        AppOpenAdManager.isAppOpenShowing = false;
    }
}
