package ads2;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.internal.ads.so;

import java.util.Calendar;

import adsdk.FullScreenContentCallback;
import adstate.AdState;
import kotlin.jvm.functions.Function1;

/**
 * Reports 1 when the ad is on screen and 0 when it is gone, and keeps the shared showing flag in
 * step.
 */
public final class InterstitialShowCallback extends FullScreenContentCallback {
    public final Function1 callback;
    public final String adUnitId;
    public final Activity activity;

    public InterstitialShowCallback(Function1 callback, Activity activity, String adUnitId) {
        this.callback = callback;
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdDismissed() {
        if (AdHelper.interstitialAd != null) {
            AdHelper.interstitialAd = null;
        }
        Log.i("interstitial_ads_log", "onAdDismissedFullScreenContent: ");
        // The callback runs before the flag is cleared, so it still sees the ad as showing.
        callback.invoke(0);
        AdState.isInterstitialShowing = false;
        Calendar lastAdTime = Calendar.getInstance();
        long timeInMillis = lastAdTime.getTimeInMillis();
        AdState.lastAdTime = timeInMillis;
        InterstitialVisibilityLambda INSTANCE = InterstitialVisibilityLambda.INSTANCE;
        // Preloads the next interstitial for the same unit with a no-op result callback.
        AdHelper.loadInterstitial(INSTANCE, activity, adUnitId);
    }

    @Override
    public void onAdFailedToShow(so adError) {
        Log.i("interstitial_ads_log", "onAdFailedToShowFullScreenContent: ");
        // A failure sends 1 and then 0, so a listener sees a complete show/hide pair.
        callback.invoke(1);
        callback.invoke(0);
        AdState.isInterstitialShowing = false;
    }

    @Override
    public void onAdImpression() {
        Log.i("interstitial_ads_log", "onAdImpression: ");
        AdState.isInterstitialShowing = true;
        callback.invoke(1);
    }
}
