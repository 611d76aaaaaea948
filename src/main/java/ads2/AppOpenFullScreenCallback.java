/*
 * Handles the full-screen events of an app open ad for its AppOpenAdManager: showing sets the
 * manager's isAppOpenShowing flag, and dismissal clears the ad, stamps the shared last-ad time,
 * starts the next load and schedules AppOpenResetTask.
 */
package ads2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;

import java.util.Calendar;

import com.google.android.gms.ads.FullScreenContentCallback;
import common.AdFlags;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenAdManager owner;

    public AppOpenFullScreenCallback(AppOpenAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.getClass();
        Log.i("app_open_ads", "Dissmissed app open: ");
        AdFlags.appOpenShowing = false;
        owner.appOpenAd = null;
        AdFlags.lastAdShownTime = Calendar.getInstance().getTimeInMillis();
        owner.loadAd();
        // The one-second delay keeps isAppOpenShowing true briefly, so onStart cannot show another
        // app open ad right after this one closes.
        new Handler(Looper.getMainLooper()).postDelayed(new AppOpenResetTask(), 1000L);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenAdManager.isAppOpenShowing = true;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
