// Stand-in for the runtime-permissions library (not served here): the answer to one request.
package permissions;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

public abstract class PermissionHandler {
    /**
     * Every permission asked for is granted.
     */
    public abstract void onGranted();

    /**
     * Some were denied; by default the user is told so.
     */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        Toast.makeText(context, "Permission Denied.", Toast.LENGTH_SHORT).show();
    }
}
