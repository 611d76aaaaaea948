// Stand-in for the Google Mobile Ads SDK class AdActivity (loads never fill).
package com.google.android.gms.ads;

import android.app.Activity;

/**
 * Empty here; the SDK's activity is what shows full-screen ads.
 */
public class AdActivity extends Activity {
}
