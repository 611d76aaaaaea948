/*
 * Single-argument callback whose behavior depends on variant. Variant 0 treats the argument as a
 * number and, when it equals 1, calls accessSuperOnBackPressed for the fragment. Any other variant
 * takes a WifiInfo and reads its SSID. Every path returns Unit.
 */
package app.speedtest.ui;

import kotlin.text.StringsKt;

import android.net.wifi.WifiInfo;

import com.example.wifianalyzerv2.ui.fragments.SpeedTestFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SpeedTestCallback extends Lambda implements Function1 {
    /**
     * Fixed per instance; only 0 is singled out, and every other value uses the WifiInfo branch.
     */
    public final int variant;
    public final SpeedTestFragment fragment;

    public SpeedTestCallback(SpeedTestFragment speedTestFragment, int variant) {
        super(1);
        this.variant = variant;
        this.fragment = speedTestFragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0:
                // A non-Number value throws ClassCastException; after intValue truncation, any
                // number other than 1 does nothing.
                int adState = ((Number) value).intValue();
                if (adState == 1) {
                    SpeedTestFragment.accessSuperOnBackPressed(this.fragment);
                }
                return Unit.INSTANCE;
            default:
                WifiInfo currentWifiInfo = (WifiInfo) value;
                // A null WifiInfo is skipped, so no SSID is read.
                if (currentWifiInfo != null) {
                    String ssid = currentWifiInfo.getSSID();
                    // the unquoted name is not used any further
                    StringsKt.replace(ssid, "\"", "", false);
                }
                return Unit.INSTANCE;
        }
    }
}
