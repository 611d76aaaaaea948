package com.example.wifianalyzerv2;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.example.wifianalyzerv2.ui.activities.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void splashShowsProgressThenStartLeadsHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.idle();
        View progress = activity.findViewById(R.id.progress_bar);
        View start = activity.findViewById(R.id.btn_start);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, start.getVisibility());

        AppDriver.idle(Duration.ofSeconds(5));
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, start.getVisibility());

        start.performClick();
        AppDriver.idle();
        assertEquals(R.id.menuFragment, AppDriver.destination(activity));
    }
}
