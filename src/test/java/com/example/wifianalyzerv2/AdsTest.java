package com.example.wifianalyzerv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import ads2.AdHelper;

import com.example.wifianalyzerv2.ui.activities.MainActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import common.AdFlags;

import di.DeviceUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * With an ad service that never fills, every ad path carries on as the code says; an ad that is
 * there shows its loading dialog on the activity that shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** The device is on Wi-Fi, so ads are asked for. */
    @Before
    public void onWifi() {
        ConnectivityManager connectivity = SpeedTestRunTest.connectivity();
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Only the active network's capabilities are replaced; connectivity comes from
        // SpeedTestRunTest.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @Test
    public void unfilledAdsLeaveTheAppGoing() {
        MainActivity activity = AppDriver.startAtHome();
        AppDriver.idle();
        // With no fill, the native ad container stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.native_ad_container).getVisibility());

        List<Object> results = new ArrayList<>();
        // The first failure retries at once, and the retry's failure reaches the callback too.
        Function1<Boolean, Unit>[] retrying = new Function1[1];
        retrying[0] = loaded -> {
            results.add(loaded);
            // Only the first result retries, so the chain ends after two calls.
            if (results.size() == 1) {
                AdHelper.loadInterstitial(retrying[0], activity, activity.getString(2131886175));
            }
            return Unit.INSTANCE;
        };
        AdHelper.loadInterstitial(retrying[0], activity, activity.getString(2131886175));
        AppDriver.idle();
        // Both loads report false, and afterwards no load is pending and no ad is kept.
        assertEquals(List.of(false, false), results);
        assertFalse(AdHelper.isLoading);
        assertNull(AdHelper.interstitialAd);

        results.clear();
        AdHelper.showInterstitial(activity, activity.getString(2131886175), state -> { results.add(state); return Unit.INSTANCE; });
        // With no ad loaded, the callback gets 1 and then 0, in that order.
        assertEquals(List.of(1, 0), results);

        // The app-open ad is asked for when the app comes to the foreground, and its failure is only logged.
        assertTrue(ShadowLog.getLogsForTag("app_open_ads").stream().anyMatch(log -> log.msg.startsWith("App Open onAdFailedToLoad")));
    }

    @Test
    public void loadingDialogBelongsToTheActivityThatShowsTheAd() {
        MainActivity first = AppDriver.startAtHome();
        // Its show and callback setter do nothing, so no full-screen content runs.
        InterstitialAd loaded = new InterstitialAd() {
            @Override
            public void show(Activity activity) {
            }

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }
        };
        try {
            AdHelper.interstitialAd = loaded;
            // Reset so no earlier show's time counts against this one.
            AdFlags.lastAdShownTime = 0;
            AdHelper.showInterstitial(first, first.getString(2131886175), state -> Unit.INSTANCE);
            // The first activity finishes during the ad's wait, so its dialog stays cached.
            first.finish();
            // Two seconds of looper time let the first show's wait run out after its activity
            // finished.
            AppDriver.idle(Duration.ofSeconds(2));
            MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The new activity's own load fails and drops the ad, so it is there again.
            AdHelper.interstitialAd = loaded;
            AdFlags.lastAdShownTime = 0;
            AdHelper.showInterstitial(second, second.getString(2131886175), state -> Unit.INSTANCE);
            // The dialog has to be rebuilt for the second activity rather than reused from the
            // finished one.
            assertSame(second, DeviceUtils.loadingDialog.getOwnerActivity());
            assertTrue(DeviceUtils.loadingDialog.isShowing());
        } finally {
            // Static state is cleared, so later tests start with no ad and no dialog.
            AdHelper.interstitialAd = null;
            DeviceUtils.loadingDialog = null;
        }
    }
}
