/*
 * Holds the views of one row in the Wi-Fi list: the name, tvMacA and tvFrequancy texts, a connect
 * button, and an expand control with an arrow icon and an ExpandableLayout. The constructor keeps
 * each reference as passed. The field names are used as spelled, so code that reads them must use
 * the same spelling.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class WifiItemBinding {
    public final ConstraintLayout root;
    public final Button btnConnect;
    public final View btnExpand;
    public final ImageView downArrow;
    public final ExpandableLayout expandableView;
    public final TextView tvFrequancy;
    public final TextView tvMacA;
    public final TextView tvWifiName;

    public WifiItemBinding(ConstraintLayout root, Button btnConnect, View btnExpand, ImageView downArrow,
                           ExpandableLayout expandableView, TextView tvFrequancy, TextView tvMacA, TextView tvWifiName) {
        this.root = root;
        this.btnConnect = btnConnect;
        this.btnExpand = btnExpand;
        this.downArrow = downArrow;
        this.expandableView = expandableView;
        this.tvFrequancy = tvFrequancy;
        this.tvMacA = tvMacA;
        this.tvWifiName = tvWifiName;
    }
}
