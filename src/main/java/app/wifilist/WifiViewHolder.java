/*
 * Copies the row views out of a WifiItemBinding into fields named for their use, so
 * onBindViewHolder reaches them without going through the binding.
 */
package app.wifilist;

import databinding.WifiItemBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class WifiViewHolder extends RecyclerView.ViewHolder {
    public final View expandButton;
    public final Button connectButton;
    public final ImageView arrowImage;
    public final TextView ssidText;
    public final TextView macText;
    public final TextView frequencyText;
    public final ExpandableLayout expandableLayout;

    public WifiViewHolder(WifiItemBinding binding) {
        // The binding's root becomes itemView, whose context the adapter uses to load the connect
        // label strings.
        super((ConstraintLayout) binding.root);

        // ssidText is tvWifiName, where the adapter writes the name with its band suffix.
        TextView tvWifiName = binding.tvWifiName;
        ssidText = tvWifiName;

        TextView tvMacA = binding.tvMacA;
        macText = tvMacA;

        ExpandableLayout expandableView = binding.expandableView;
        expandableLayout = expandableView;

        View btnExpand = binding.btnExpand;
        expandButton = btnExpand;

        // frequencyText is the binding's tvFrequancy view, which shows the frequency in MHz.
        TextView tvFrequancy = binding.tvFrequancy;
        frequencyText = tvFrequancy;

        Button btnConnect = binding.btnConnect;
        connectButton = btnConnect;

        ImageView downArrow = binding.downArrow;
        arrowImage = downArrow;
    }
}
