/*
 * Reports interstitial display state to a callback as integers, 1 when visible and 0 when gone,
 * and keeps AdFlags.interstitialShowing true from impression to dismissal or show failure, which
 * blocks app open ads in AppOpenAdManager.onStart.
 */
package ads2;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;

import java.util.Calendar;

import com.google.android.gms.ads.FullScreenContentCallback;
import common.AdFlags;
import kotlin.jvm.functions.Function1;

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
    public void onAdDismissedFullScreenContent() {
        if (AdHelper.interstitialAd != null) {
            AdHelper.interstitialAd = null;
        }
        Log.i("interstitial_ads_log", "onAdDismissedFullScreenContent: ");
        callback.invoke(0);
        AdFlags.interstitialShowing = false;
        Calendar now = Calendar.getInstance();
        long timeInMillis = now.getTimeInMillis();
        AdFlags.lastAdShownTime = timeInMillis;
        // After dismissal the next interstitial is loaded with InterstitialVisibilityLambda, which
        // ignores the load result, reusing the stored activity and ad unit id.
        AdHelper.loadInterstitial(InterstitialVisibilityLambda.INSTANCE, activity, adUnitId);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.i("interstitial_ads_log", "onAdFailedToShowFullScreenContent: ");
        // A failure emits 1 then 0, so the callback sees the same visible-then-gone sequence as a
        // normal show; the last-ad time is not stamped on this path.
        callback.invoke(1);
        callback.invoke(0);
        AdFlags.interstitialShowing = false;
    }

    @Override
    public void onAdImpression() {
        Log.i("interstitial_ads_log", "onAdImpression: ");
        AdFlags.interstitialShowing = true;
        callback.invoke(1);
    }
}
