package com.example.wifianalyzerv2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.startup.InitializationProvider;

import com.example.wifianalyzerv2.ui.activities.MainActivity;

import java.time.Duration;

import org.robolectric.Robolectric;

/**
 * Drives the app as a user would: start it, pass the splash, and read where it is.
 */
public final class AppDriver {
    private AppDriver() {
    }

    /** Starts the app and passes the splash with its Start button, landing on home. */
    public static MainActivity startAtHome() {
        // A device runs the manifest's start-up provider before the first activity; Robolectric
        // creates providers only on use.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.example.wifianalyzerv2.androidx-startup");
        // setup takes the activity through create, start and resume.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Five seconds pass the splash warm-up, after which the Start button shows.
        idle(Duration.ofSeconds(5));
        activity.findViewById(R.id.btn_start).performClick();
        idle();
        return activity;
    }

    public static void idle() {
        // Runs only tasks already due; delayed tasks need idle(Duration).
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idle(Duration duration) {
        // Moves the paused main-looper clock forward, running every task that falls due on the
        // way.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    public static NavController navController(MainActivity activity) {
        // The cast fails if the container holds any other kind of fragment.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container);
        return host.getNavController();
    }

    public static int destination(MainActivity activity) {
        // Throws NullPointerException while no destination is set.
        return navController(activity).getCurrentDestination().getId();
    }

    /** The fragment on screen. */
    public static Fragment screen(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container);
        // The primary navigation fragment is the current destination's fragment.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
