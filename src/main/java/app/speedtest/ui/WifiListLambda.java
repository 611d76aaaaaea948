/*
 * Holds one of three actions of the Wi-Fi list screen, chosen by kind when it is built. Kind 0
 * builds the adapter, and kind 1 inflates the layout and binds its toolbar, list and placeholder.
 * Any other kind calls the fragment's back handler.
 */
package app.speedtest.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.wifilist.WifiListAdapter;

import com.example.wifianalyzerv2.R;
import com.example.wifianalyzerv2.ui.fragments.WifiListFragment;

import databinding.InfoRowBinding;
import databinding.WifiListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 builds the list adapter, kind 1 inflates the layout, kind 2 is the back button.
 */
public final class WifiListLambda extends Lambda implements Function0 {
    public final WifiListFragment fragment;
    public final int kind;

    public WifiListLambda(WifiListFragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // The adapter gets the host activity, the fragment's list and the fragment itself.
                // The activity is null if the fragment is not attached when this runs.
                return new WifiListAdapter(fragment.getHostActivity(), fragment.wifiList, fragment);
            case 1:
                View root = fragment.getLayoutInflater().inflate(R.layout.fragment_wifi_list, null, false);
                return new WifiListBinding((ConstraintLayout) root, InfoRowBinding.bindToolbar(root.findViewById(R.id.toolbar)),
                        root.findViewById(R.id.recycler_view), root.findViewById(R.id.place_holder));
            default:
                fragment.onBackPressed();
                return Unit.INSTANCE;
        }
    }
}
