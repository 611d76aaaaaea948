/*
 * RecyclerView adapter that shows WifiItem rows. onCreateViewHolder inflates the row layout and
 * resolves each required child view, throwing with the first missing ID. onBindViewHolder fills in
 * the name with a band suffix, the BSSID, frequency, connect label and expansion state, and
 * attaches fresh click handlers. Expansion lives in each item's isSelected flag, which
 * ToggleExpandAction flips before asking for a rebind, so the state survives view recycling.
 */
package app.wifilist;

import androidx.appcompat.app.AppCompatActivity;

import databinding.WifiItemBinding;

import androidx.viewbinding.ViewBindings;

import model.WifiItem;

import kotlin.text.StringsKt;

import com.example.wifianalyzerv2.ui.fragments.WifiListFragment;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ClickAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Adapter over WifiItem rows. It keeps the given list by reference, so later changes to that
 * list show up on the next bind.
 */
public final class WifiListAdapter extends RecyclerView.Adapter {

    /**
     * Raw list expected to hold only WifiItem; onBindViewHolder casts each element.
     */
    public final List wifiList;
    public final WifiListFragment fragment;
    /**
     * Used only as the inflater's context.
     */
    public final Activity activity;

    public WifiListAdapter(
            AppCompatActivity activity,
            ArrayList wifiList,
            WifiListFragment fragment
    ) {
        super();
        this.activity = activity;
        this.wifiList = wifiList;
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        // Counts the shared list directly, so changes to it need a notify call before the
        // RecyclerView sees them.
        return wifiList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WifiViewHolder holder = (WifiViewHolder) viewHolder;
        WifiItem item = (WifiItem) wifiList.get(position);

        StringBuilder userFriendlySSID = new StringBuilder().append(item.ssid);
        String ssidPretty = item.ssid;
        String lowerSsid = ssidPretty.toLowerCase(Locale.ROOT);

        // Append the band unless the SSID already names it.
        boolean has5GSuffix = StringsKt.contains(lowerSsid, "5g", false);
        String band = "";
        // Matching is done on the lowercased name, so 'Home_5G' and 'Lab5Guest' both skip the
        // suffix, as does 'Cafe 2.4G'.
        if (!has5GSuffix) {

            lowerSsid = ssidPretty.toLowerCase(Locale.ROOT);

            if (!StringsKt.contains(lowerSsid, "2.4g", false)) {
                // 4901 is inclusive and 5900 exclusive: 5180 MHz gives ' - 5G', while 2437 MHz and
                // 5900 MHz give ' - 2.4G'.
                if (4901 <= item.frequency && item.frequency < 5900) {
                    band = " - 5G";
                } else {
                    band = " - 2.4G";
                }
            }
        }

        String ssidText = userFriendlySSID.append(band).toString();
        holder.ssidText.setText(ssidText);

        holder.expandableLayout.setExpanded(item.isSelected);

        // The arrow follows the layout's state right after setExpanded, so it matches the item's
        // flag.
        if (holder.expandableLayout.isExpanded()) {
            holder.arrowImage.setImageResource(2131230889);
        } else {
            holder.arrowImage.setImageResource(2131230888);
        }

        Button btnConnect;
        // Connected rows and other rows get different string resources as the button label.
        if (item.isConnected) {
            btnConnect = holder.connectButton;
            btnConnect.setText(holder.itemView.getContext().getString(2131886159));
        } else {
            btnConnect = holder.connectButton;
            btnConnect.setText(holder.itemView.getContext().getString(2131886150));
        }

        holder.macText.setText(item.bssid);
        // The stored frequency is printed unchanged, followed by " MHz".
        String freqText = new StringBuilder().append(item.frequency).append(" MHz").toString();
        holder.frequencyText.setText(freqText);

        View expandButton = holder.expandButton;
        // New listeners replace the old ones on every bind; the position captured here comes from
        // this bind, so the row must be rebound if items move.
        ToggleExpandAction expandAction = new ToggleExpandAction(position, this, item);
        expandButton.setOnClickListener(new ClickAction(expandAction));

        btnConnect = holder.connectButton;
        // The case-0 action does not read the item, so every row's button opens the same system
        // Wi-Fi picker.
        WifiActionLambda connectAction = new WifiActionLambda(position, this, item);
        btnConnect.setOnClickListener(new ClickAction(connectAction));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflatedItemView = LayoutInflater.from(activity).inflate(2131558463, parent, false);
        // Holds the ID of the lookup in progress; each nested lookup reassigns it, so when a
        // lookup returns null the exception names exactly that view.
        int missingRequiredId = 2131361942;

        Button connectButton = (Button) ViewBindings.findChildViewById(inflatedItemView, 2131361942);
        if (connectButton != null) {
            View expandButton = ViewBindings.findChildViewById(inflatedItemView, missingRequiredId = 2131361946);
            if (expandButton != null) {
                ImageView downArrowImage = (ImageView) ViewBindings.findChildViewById(inflatedItemView, missingRequiredId = 2131362037);
                if (downArrowImage != null) {
                    ExpandableLayout expandableLayout = (ExpandableLayout) ViewBindings.findChildViewById(inflatedItemView, missingRequiredId = 2131362066);
                    if (expandableLayout != null) {
                        TextView tvLastUpdated = (TextView) ViewBindings.findChildViewById(inflatedItemView, missingRequiredId = 2131362084);
                        if (tvLastUpdated != null) {
                            TextView tvWifiNetworkCapabilities = (TextView) ViewBindings.findChildViewById(inflatedItemView, missingRequiredId = 2131362146);
                            if (tvWifiNetworkCapabilities != null) {
                                TextView tvWifi = (TextView) ViewBindings.findChildViewById(inflatedItemView, missingRequiredId = 2131362424);
                                if (tvWifi != null) {
                                    TextView tvMacA = (TextView) ViewBindings.findChildViewById(inflatedItemView, missingRequiredId = 2131362427);
                                    if (tvMacA != null) {
                                        TextView tvWifiName = (TextView) ViewBindings.findChildViewById(inflatedItemView, missingRequiredId = 2131362438);
                                        if (tvWifiName != null) {
                                            // All nine lookups must succeed; the binding receives
                                            // the root and seven of the views.
                                            WifiItemBinding binding = new WifiItemBinding((ConstraintLayout) inflatedItemView, connectButton, expandButton, downArrowImage, expandableLayout, tvWifi, tvMacA, tvWifiName);
                                            return new WifiViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the first missing view.
        String missingId = inflatedItemView.getResources().getResourceName(missingRequiredId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
