package di;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

public final class DeviceUtils {
    /**
     * The "loading ad" dialog shown before an interstitial.
     */
    public static Dialog loadingDialog;

    private DeviceUtils() {
    }

    /**
     * Walks the context wrappers down to the Application, or returns null when there is none.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Context> T unwrap(Context context) {
        Context current = context;
        // Only wrappers are walked. Reaching a context that is neither a wrapper nor the
        // Application ends the loop with null.
        while (current instanceof ContextWrapper) {
            if (current instanceof Application) {
                return (T) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }
}
