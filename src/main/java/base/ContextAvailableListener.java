/*
 * Runs when the activity gets its context and builds the activity's component at most once, with
 * the activity's isInjected flag as the guard.
 */
package base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.example.wifianalyzerv2.ui.activities.MainActivity;

/**
 * Builds the activity's component once the activity has a context.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final MainActivity activity;

    public ContextAvailableListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.isInjected) {
            // The flag is set before the build, so any later call returns without building again.
            activity.isInjected = true;
            activity.generatedComponent();
        }
    }
}
