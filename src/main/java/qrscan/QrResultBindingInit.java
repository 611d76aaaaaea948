/*
 * Acts as a no-argument callback for QrResultFragment, and its variant picks the job. Variant 0
 * inflates the result layout and returns a QrResultBinding built from its children. Variant 1 goes
 * back, variant 2 copies to the clipboard, and any other variant copies and then opens the system
 * Wi-Fi picker. Only variant 0 returns a binding or throws, and the others return Unit.
 */
package qrscan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.wifianalyzerv2.ui.fragments.qr.QrResultFragment;

import kotlin.Unit;

import databinding.QrResultBinding;

import kotlin.jvm.functions.Function0;

import databinding.InfoRowBinding;

import kotlin.jvm.internal.Lambda;

import androidx.viewbinding.ViewBindings;

public final class QrResultBindingInit extends Lambda implements Function0 {
    public final int variant;
    public final QrResultFragment fragment;

    public QrResultBindingInit(QrResultFragment fragment, int variant) {
        super(0);

        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // Inflates the result layout; a missing child view is reported by its resource name.
                View view = this.fragment.getLayoutInflater().inflate(2131558455, null, false);
                // missingId is set to each ID just before that ID is looked up, so when a lookup
                // returns null the nesting falls through and missingId names the first absent
                // view.
                int missingId = 2131361942;
                Button btnConnect = (Button) ViewBindings.findChildViewById(view, 2131361942);
                if (btnConnect != null) {
                    missingId = 2131361943;
                    TextView btnCopy = (TextView) ViewBindings.findChildViewById(view, 2131361943);
                    if (btnCopy != null) {
                        missingId = 2131361961;
                        TextView btnShare = (TextView) ViewBindings.findChildViewById(view, 2131361961);
                        if (btnShare != null) {
                            missingId = 2131362210;
                            View nativeAdLayoutView = ViewBindings.findChildViewById(view, 2131362210);
                            if (nativeAdLayoutView != null) {
                                // This child, like the toolbar child below, is wrapped in an
                                // InfoRowBinding instead of being kept as a raw view.
                                InfoRowBinding nativeAdLayout = InfoRowBinding.bind(nativeAdLayoutView);
                                missingId = 2131362262;
                                // These lookups, and the ConstraintLayout lookup below, only
                                // confirm that the view exists, and their results are not passed
                                // to QrResultBinding.
                                if ((TextView) ViewBindings.findChildViewById(view, 2131362262) != null) {
                                    missingId = 2131362351;
                                    if ((TextView) ViewBindings.findChildViewById(view, 2131362351) != null) {
                                        missingId = 2131362403;
                                        View toolbarView = ViewBindings.findChildViewById(view, 2131362403);
                                        if (toolbarView != null) {
                                            InfoRowBinding toolbar = InfoRowBinding.bindToolbar(toolbarView);
                                            missingId = 2131362406;
                                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362406) != null) {
                                                missingId = 2131362428;
                                                TextView tvPassword = (TextView) ViewBindings.findChildViewById(view, 2131362428);
                                                if (tvPassword != null) {
                                                    missingId = 2131362432;
                                                    TextView tvSsid = (TextView) ViewBindings.findChildViewById(view, 2131362432);
                                                    if (tvSsid != null) {
                                                        // Reached only when all ten lookups succeed, and the
                                                        // root cast to ConstraintLayout throws if the
                                                        // inflated root is another type.
                                                        return new QrResultBinding((ConstraintLayout) view, btnConnect, btnCopy,
                                                                btnShare, nativeAdLayout, toolbar, tvPassword, tvSsid);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: if the tvPassword lookup fails, missingId still holds 2131362428 and
                // the message carries that ID's resource name.
                String resourceName = view.getResources().getResourceName(missingId);
                // getResourceName itself throws Resources.NotFoundException if the ID has no
                // resource.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1:
                this.fragment.onBackPressed();
                return Unit.INSTANCE;
            case 2:
                // Copying is delegated to a static helper on QrResultFragment that takes the
                // fragment.
                QrResultFragment.copyToClipboard(this.fragment);
                return Unit.INSTANCE;
            default:
                QrResultFragment owner = this.fragment;

                // Copying runs first and runs even when there is no host activity, in which case
                // the picker is skipped.
                QrResultFragment.copyToClipboard(owner);

                Activity activity = owner.getHostActivity();

                if (activity != null) {
                    // Starts the platform action android.net.wifi.PICK_WIFI_NETWORK from the host
                    // activity rather than through the fragment.
                    activity.startActivity(new Intent("android.net.wifi.PICK_WIFI_NETWORK"));
                }

                return Unit.INSTANCE;
        }
    }
}
