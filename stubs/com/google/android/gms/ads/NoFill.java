// Stand-in helper, not part of the Google Mobile Ads SDK: the single place
// that builds the "No fill." error. Public only so the interstitial and
// appopen subpackages can reach it.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class NoFill {
    private NoFill() {
    }

    /** Posts a no-fill LoadAdError to the given failure handler on the main looper. */
    public static void post(Consumer<LoadAdError> onFailed) {
        // 3 matches the SDK's AdRequest.ERROR_CODE_NO_FILL.
        LoadAdError error = new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(() -> onFailed.accept(error));
    }
}
