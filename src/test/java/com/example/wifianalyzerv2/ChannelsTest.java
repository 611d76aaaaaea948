/*
 * Checks that, from the channels screen, both its own back button and the system back return to
 * home.
 */
package com.example.wifianalyzerv2;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.example.wifianalyzerv2.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    /**
     * JUnit builds a new instance for each test, so each test starts a fresh app at home.
     */
    private final MainActivity activity = AppDriver.startAtHome();

    /**
     * Navigates straight through the NavController and checks both the destination and the title,
     * so each back that follows starts from the same place.
     */
    private void open() {
        AppDriver.navController(activity).navigate(R.id.channelsFragment);
        AppDriver.idle();
        assertEquals(R.id.channelsFragment, AppDriver.destination(activity));
        assertEquals("Wifi Channels", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void backButtonAndSystemBackGoBackThroughTheInterstitial() {
        open();
        activity.findViewById(R.id.btn_back).performClick();
        AppDriver.idle();
        assertEquals(R.id.menuFragment, AppDriver.destination(activity));

        open();
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.idle();
        assertEquals(R.id.menuFragment, AppDriver.destination(activity));
    }
}
