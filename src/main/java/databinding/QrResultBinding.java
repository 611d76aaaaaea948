/*
 * Holds the QR result screen's views: the network name and password texts, the connect, copy and
 * share actions, and the ad and toolbar rows. The constructor stores the references unchanged,
 * without checking for null.
 */
package databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class QrResultBinding {
    public final ConstraintLayout root;
    public final Button btnConnect;
    public final TextView btnCopy;
    public final TextView btnShare;
    public final InfoRowBinding nativeAdLayout;
    /**
     * toolbar is an InfoRowBinding, so what its three views are depends on the bind method that
     * built it.
     */
    public final InfoRowBinding toolbar;
    public final TextView tvPassword;
    public final TextView tvSsid;

    public QrResultBinding(ConstraintLayout root, Button btnConnect, TextView btnCopy, TextView btnShare,
                           InfoRowBinding nativeAdLayout, InfoRowBinding toolbar, TextView tvPassword, TextView tvSsid) {
        this.root = root;
        this.btnConnect = btnConnect;
        this.btnCopy = btnCopy;
        this.btnShare = btnShare;
        this.nativeAdLayout = nativeAdLayout;
        this.toolbar = toolbar;
        this.tvPassword = tvPassword;
        this.tvSsid = tvSsid;
    }
}
