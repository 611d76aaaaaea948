// Stand-in for the runtime-permissions library (not served here): asks for permissions through
// the activity's result registry and answers a PermissionHandler.
package permissions;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class PermissionHelper {
    private static final AtomicInteger nextKey = new AtomicInteger();

    private PermissionHelper() {
    }

    /**
     * Answers at once when everything is granted; otherwise shows the rationale where the platform
     * asks for one, then the system request.
     */
    public static void requestPermissions(ComponentActivity activity, String[] permissions, String rationale, PermissionHandler handler) {
        boolean granted = true;
        boolean showRationale = false;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        if (granted) {
            handler.onGranted();
        } else if (showRationale) {
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> launch(activity, permissions, handler))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> handler.onDenied(activity, new ArrayList<>(java.util.Arrays.asList(permissions))))
                    .show();
        } else {
            launch(activity, permissions, handler);
        }
    }

    private static void launch(ComponentActivity activity, String[] permissions, PermissionHandler handler) {
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("permissions#" + nextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    // An interrupted request (another one was open) answers nothing: no choice was made.
                    if (result.isEmpty()) {
                        return;
                    }
                    ArrayList<String> denied = new ArrayList<>();
                    for (String permission : permissions) {
                        if (!Boolean.TRUE.equals(result.get(permission))) {
                            denied.add(permission);
                        }
                    }
                    if (denied.isEmpty()) {
                        handler.onGranted();
                    } else {
                        handler.onDenied(activity, denied);
                    }
                });
        launcher[0].launch(permissions);
    }
}
