// Stand-in for the Google Mobile Ads SDK class MobileAds (loads never fill).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
        // No-op: there is no ad service to set up.
    }
}
