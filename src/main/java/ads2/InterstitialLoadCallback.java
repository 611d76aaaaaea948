/*
 * Receives interstitial load results, storing the ad in AdHelper's static fields and reporting
 * Boolean.TRUE or Boolean.FALSE to the given callback.
 */
package ads2;

import android.util.Log;

import java.util.Calendar;

import com.google.android.gms.ads.LoadAdError;
import common.AdFlags;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import kotlin.jvm.functions.Function1;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Function1 callback;

    public InterstitialLoadCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        AdHelper.interstitialAd = interstitialAd;
        // isLoading is cleared before the callback runs, so the callback already sees loading as
        // finished.
        AdHelper.isLoading = false;
        Log.i("interstitial_ads_log", "onAdLoaded: ");
        callback.invoke(Boolean.TRUE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        if (AdHelper.interstitialAd != null) {
            AdHelper.interstitialAd = null;
        }
        Log.i("interstitial_ads_log", "onAdFailedToLoad: Code: " + loadAdError.getCode() + "\nMessage: " + loadAdError.getMessage());
        AdHelper.isLoading = false;
        callback.invoke(Boolean.FALSE);
        // A failed load also stamps the shared last-ad time, so AppOpenAdManager.onStart waits
        // more than five seconds after it as well.
        Calendar now = Calendar.getInstance();
        long timeInMillis = now.getTimeInMillis();
        AdFlags.lastAdShownTime = timeInMillis;
    }
}
