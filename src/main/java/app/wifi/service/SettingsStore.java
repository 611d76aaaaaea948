package app.wifi.service;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's settings in the "wifiAnalyzerPref" preferences.
 */
public final class SettingsStore {
    public final SharedPreferences sharedPrefs;

    public SettingsStore(Context context) {
        this.sharedPrefs = context.getSharedPreferences("wifiAnalyzerPref", Context.MODE_PRIVATE);
    }

    /**
     * The speed unit: "Mbps" (the default), "MB/s" or "KB/s".
     */
    public String getUnit() {
        // Any other stored string is returned as is. UploadSpeedUpdater shows nothing for such a
        // value.
        return sharedPrefs.getString("speed_unit", "Mbps");
    }

    public void setUnit(String unit) {
        // apply updates memory at once and writes to disk later, so a read right after sees the
        // new unit.
        sharedPrefs.edit().putString("speed_unit", unit).apply();
    }
}
