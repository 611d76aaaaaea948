package ads2;

import android.util.Log;

import com.google.android.gms.internal.ads.o6;

import java.util.Date;

import adload.AdLoadCallback;
import adsdk.AdError;

/**
 * Stores a loaded app-open ad and its load time on the manager; failures are only logged and leave
 * the previous state alone.
 */
public final class AppOpenLoadCallback extends AdLoadCallback {
    public final AppOpenAdManager owner;

    public AppOpenLoadCallback(AppOpenAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(AdError loadAdError) {
        owner.getClass();
        Log.i("app_open_ads", "App Open onAdFailedToLoad: message: " + (String) loadAdError.message + "  Code: " + loadAdError.code);
    }

    @Override
    public void onAdLoaded(Object obj) {
        owner.appOpenAd = (o6) obj;
        // The load time drives the four-hour freshness check in the manager.
        owner.loadTime = new Date().getTime();
        Log.i("app_open_ads", "onAdLoaded: ");
    }
}
