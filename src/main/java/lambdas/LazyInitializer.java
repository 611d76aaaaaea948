/*
 * Picks its result by kind. Kind 7 builds a WifiNetworkCallback for the speed test view model. Any
 * other kind inflates the scanner layout and wraps its views in a QrScannerBinding.
 */
package lambdas;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.speedtest.WifiNetworkCallback;

import com.example.wifianalyzerv2.R;
import com.example.wifianalyzerv2.ui.fragments.qr.QrScannerFragment;
import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;

import databinding.InfoRowBinding;
import databinding.QrScannerBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a lazy value: kind 6 the scanner screen's binding, kind 7 the speed test's network
 * callback.
 */
public final class LazyInitializer extends Lambda implements Function0 {
    public final Object owner;
    public final int kind;

    public LazyInitializer(Object owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Every kind except 7 takes the scanner branch, not just 6, so owner must then be a
        // QrScannerFragment or the cast throws ClassCastException.
        if (kind == 7) {
            return new WifiNetworkCallback((SpeedTestViewModel) owner);
        }
        // The layout is inflated with a null parent and attachToRoot false, so the root's layout
        // attributes are not applied until a caller attaches it to a parent.
        View root = ((QrScannerFragment) owner).getLayoutInflater().inflate(R.layout.fragment_qr_scanner, null, false);
        return new QrScannerBinding((ConstraintLayout) root, root.findViewById(R.id.scanner_view),
                root.findViewById(R.id.flash_btn), root.findViewById(R.id.flash_icon), root.findViewById(R.id.zoom_in),
                root.findViewById(R.id.zoom_out), root.findViewById(R.id.zoom_seek_bar),
                InfoRowBinding.bind(root.findViewById(R.id.native_ad_layout)));
    }
}
