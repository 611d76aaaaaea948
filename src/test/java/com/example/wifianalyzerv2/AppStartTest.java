/*
 * Walks through the splash. Right after start the progress bar shows and Start is hidden; after
 * five seconds of looper time the two swap, and Start leads to the home destination. Then made-up
 * system-bar insets are dispatched to check that they become padding of the main view.
 */
package com.example.wifianalyzerv2;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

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
        // Only tasks already due run here; the clock does not move, so the splash is still
        // loading.
        AppDriver.idle();
        View progress = activity.findViewById(R.id.progress_bar);
        View start = activity.findViewById(R.id.btn_start);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, start.getVisibility());

        // Advancing the looper clock lets the splash's delayed work run.
        AppDriver.idle(Duration.ofSeconds(5));
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, start.getVisibility());

        start.performClick();
        AppDriver.idle();
        assertEquals(R.id.menuFragment, AppDriver.destination(activity));

        // Edge to edge: the content is padded by the system bars.
        View main = activity.findViewById(R.id.main);
        // Top 60 and bottom 120 differ, so each padding assert shows which side it came from.
        ViewCompat.dispatchApplyWindowInsets(main, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 60, 0, 120)).build());
        assertEquals(60, main.getPaddingTop());
        assertEquals(120, main.getPaddingBottom());
    }
}
