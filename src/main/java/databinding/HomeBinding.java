/*
 * Holds the home screen's views as final references, which the constructor stores exactly as
 * passed, with no lookup or null check, so whoever builds it must find every view first. The two
 * InfoRowBinding fields reuse one row type whose three views mean different things depending on
 * how the row was bound. For an ad slot they are the ad frame, the loading text and the slot
 * container. For a toolbar they are the back icon, the settings icon and the title.
 */
package databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

public final class HomeBinding {
    public final ConstraintLayout root;
    public final Button btnDisconnect;
    public final TextView btnPasswordGenerator;
    public final Button btnPermission;
    public final TextView btnQr;
    public final TextView btnSpeedTest;
    public final TextView btnWifi;
    public final InfoRowBinding nativeAdLayout;
    public final ConstraintLayout permissionContainer;
    public final InfoRowBinding toolbar;
    public final TextView tvBssid;
    public final TextView tvChannel;
    public final TextView tvFrequency;
    public final TextView tvSignal;
    public final TextView tvSsid;
    public final TextView permissionMessage;
    /**
     * wifiGroup is a ConstraintLayout Group, so one visibility change on it shows or hides every
     * view the group references.
     */
    public final Group wifiGroup;

    public HomeBinding(ConstraintLayout root, Button btnDisconnect, TextView btnPasswordGenerator, Button btnPermission,
                       TextView btnQr, TextView btnSpeedTest, TextView btnWifi, InfoRowBinding nativeAdLayout,
                       ConstraintLayout permissionContainer, InfoRowBinding toolbar, TextView tvBssid, TextView tvChannel,
                       TextView tvFrequency, TextView tvSignal, TextView tvSsid, TextView permissionMessage, Group wifiGroup) {
        this.root = root;
        this.btnDisconnect = btnDisconnect;
        this.btnPasswordGenerator = btnPasswordGenerator;
        this.btnPermission = btnPermission;
        this.btnQr = btnQr;
        this.btnSpeedTest = btnSpeedTest;
        this.btnWifi = btnWifi;
        this.nativeAdLayout = nativeAdLayout;
        this.permissionContainer = permissionContainer;
        this.toolbar = toolbar;
        this.tvBssid = tvBssid;
        this.tvChannel = tvChannel;
        this.tvFrequency = tvFrequency;
        this.tvSignal = tvSignal;
        this.tvSsid = tvSsid;
        this.permissionMessage = permissionMessage;
        this.wifiGroup = wifiGroup;
    }
}
