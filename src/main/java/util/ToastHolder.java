package util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

/**
 * Holds the one toast on screen, so a new message can cancel the previous one, and shows the
 * dialog that sends the user to the location settings.
 */
public final class ToastHolder {
    /**
     * Static, so it outlives any one activity; nothing here clears it.
     */
    public static Toast currentToast;

    private ToastHolder() {
    }

    public static void showLocationDialog(Activity activity) {
        // The dialog is built on this activity, so it has to be alive and showing. Cancel only
        // dismisses, and Turn On opens the system location settings.
        new AlertDialog.Builder(activity)
                .setTitle("Location is off")
                .setMessage("Turn on location (GPS) to scan Wi-Fi networks.")
                .setPositiveButton("Turn On", (dialog, which) ->
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton("Cancel", null)
                .show();
    }
}
