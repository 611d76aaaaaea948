/*
 * Holds one of two actions for the channels screen, chosen by kind when it is built. Kind 0
 * inflates the layout and wraps its root and toolbar in a binding; any other kind calls the
 * fragment's back handler.
 */
package app.speedtest.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.wifianalyzerv2.R;
import com.example.wifianalyzerv2.ui.fragments.ChannelsFragment;

import databinding.ChannelsBinding;
import databinding.InfoRowBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 inflates the channels layout; kind 1 is its back button.
 */
public final class FragmentLambda extends Lambda implements Function0 {
    public final ChannelsFragment fragment;
    public final int kind;

    public FragmentLambda(ChannelsFragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            // The layout is inflated with no parent and with attachToRoot false, so the root is
            // returned unattached.
            View root = fragment.getLayoutInflater().inflate(R.layout.fragment_channels, null, false);
            return new ChannelsBinding((ConstraintLayout) root, InfoRowBinding.bindToolbar(root.findViewById(R.id.toolbar)));
        }
        fragment.onBackPressed();
        return Unit.INSTANCE;
    }
}
