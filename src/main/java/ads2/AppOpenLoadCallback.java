/*
 * Receives app open load results: a success stores the ad and its load time on the owner, starting
 * the four-hour freshness window, while a failure is only logged and leaves any previously cached
 * ad in place.
 */
package ads2;

import android.util.Log;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import com.google.android.gms.ads.LoadAdError;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager owner;

    public AppOpenLoadCallback(AppOpenAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        owner.getClass();
        Log.i("app_open_ads", "App Open onAdFailedToLoad: message: " + loadAdError.getMessage() + "  Code: " + loadAdError.getCode());
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        owner.appOpenAd = appOpenAd;
        owner.loadTime = new Date().getTime();
        Log.i("app_open_ads", "onAdLoaded: ");
    }
}
