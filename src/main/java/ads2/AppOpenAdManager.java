/*
 * Loads and shows an app open ad when the process comes back to the foreground. The constructor
 * subscribes the instance to activity callbacks, which keep currentActivity on the last non-ad
 * activity, and to process lifecycle events, where onStart either shows the cached ad or calls
 * loadAd. AppOpenLoadCallback fills appOpenAd and loadTime, and AppOpenFullScreenCallback clears
 * the ad and reloads after dismissal. Nothing loads or shows unless RemoteConfigHolder's flag
 * equals Boolean.FALSE; null or TRUE blocks both.
 */
package ads2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineDispatcher;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.ads.AdRequest;
import common.AdFlags;
import config.RemoteConfigHolder;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public final Application application;
    public final String adUnitId;
    /**
     * Set to null when any activity is destroyed, and onStart shows nothing while it is null.
     */
    public Activity currentActivity;
    public AppOpenAd appOpenAd;
    public long loadTime;

    /**
     * True from the moment an app open ad is shown until AppOpenResetTask runs a second after
     * dismissal; onStart shows nothing while it is set.
     */
    public static boolean isAppOpenShowing;

    public AppOpenAdManager(Application application, String adUnitId) {
        this.application = application;
        this.adUnitId = adUnitId;
        application.registerActivityLifecycleCallbacks(this);
        // Registers this observer so that onStart() receives the ON_START events
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Returns early only when a cached ad is under four hours old and the flag is FALSE; otherwise
     * it requests a new ad, again only if the flag is FALSE. Request exceptions are logged and
     * dropped, and results arrive later through AppOpenLoadCallback.
     */
    public final void loadAd() {
        String adUnitId = this.adUnitId;
        // A loaded ad is kept for up to four hours
        if (this.appOpenAd != null && new Date().getTime() - this.loadTime < 14400000) {
            if (Intrinsics.areEqual(RemoteConfigHolder.instance.getFlag(), Boolean.FALSE)) {
                return;
            }
        }
        AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this);
        try {
            if (Intrinsics.areEqual(RemoteConfigHolder.instance.getFlag(), Boolean.FALSE)) {
                Log.i("app_open_ads", "load App Open with ID: " + adUnitId);
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();
                AppOpenAd.load(application, adUnitId, adRequest, loadCallback);
            }
        } catch (Exception e) {
            Log.i("exception", "fetchAd:" + e);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        this.currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // AdActivity is skipped in each tracker so currentActivity stays on the app's own screen
        // while an ad is up.
        if (!(activity instanceof AdActivity)) {
            this.currentActivity = activity;
        }
    }

    /**
     * Shows only if no app open or interstitial ad is showing, the ad is under four hours old and
     * the flag is FALSE; any failed condition falls through to loadAd, which returns at once if a
     * fresh ad is still cached.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        if (!isAppOpenShowing && this.appOpenAd != null && new Date().getTime() - this.loadTime < 14400000L
                && !AdFlags.interstitialShowing
                && Intrinsics.areEqual(RemoteConfigHolder.instance.getFlag(), Boolean.FALSE)) {
            long lastAdTime = AdFlags.lastAdShownTime;
            // Truncated to whole seconds in the check below: 5999 ms gives 5 and falls through to
            // loadAd, 6000 ms gives 6 and shows.
            long elapsed = Calendar.getInstance().getTimeInMillis() - lastAdTime;
            // Show only when more than five seconds have passed since the last full-screen ad
            if ((int) TimeUnit.MILLISECONDS.toSeconds(elapsed) > 5L) {
                AppOpenFullScreenCallback fullScreenCallback = new AppOpenFullScreenCallback(this);
                // Without a tracked activity the method returns without showing or loading.
                if (this.currentActivity != null) {
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // The show step runs in AppOpenShowBlock on the main dispatcher, holding the
                    // full-screen callback.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppOpenShowBlock(this, fullScreenCallback));
                }
                return;
            }
        }
        loadAd();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (!(activity instanceof AdActivity)) {
            this.currentActivity = activity;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (!(activity instanceof AdActivity)) {
            this.currentActivity = activity;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (!(activity instanceof AdActivity)) {
            this.currentActivity = activity;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (!(activity instanceof AdActivity)) {
            this.currentActivity = activity;
        }
    }
}
