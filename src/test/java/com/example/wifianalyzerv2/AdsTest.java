package com.example.wifianalyzerv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import ads2.AdHelper;

import com.example.wifianalyzerv2.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * With an ad service that never fills, every ad path carries on as the code says.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void unfilledAdsLeaveTheAppGoing() {
        MainActivity activity = AppDriver.startAtHome();
        AppDriver.idle();
        assertEquals(View.GONE, activity.findViewById(R.id.native_ad_container).getVisibility());

        List<Object> results = new ArrayList<>();
        AdHelper.loadInterstitial(loaded -> { results.add(loaded); return Unit.INSTANCE; }, activity, activity.getString(2131886175));
        AppDriver.idle();
        assertEquals(List.of(false), results);
        assertFalse(AdHelper.isLoading);
        assertNull(AdHelper.interstitialAd);

        results.clear();
        AdHelper.showInterstitial(activity, activity.getString(2131886175), state -> { results.add(state); return Unit.INSTANCE; });
        assertEquals(List.of(1, 0), results);

        // The app-open ad is asked for when the app comes to the foreground, and its failure is only logged.
        assertTrue(ShadowLog.getLogsForTag("app_open_ads").stream().anyMatch(log -> log.msg.startsWith("App Open onAdFailedToLoad")));
    }
}
