/*
 * Packs five actions into one no-argument function, chosen by caseIndex: 0 opens the system Wi-Fi
 * picker from the adapter's fragment, 1 resets the speed-test screen and sets two state flows to
 * true, 2 resolves a ViewModelProvider.Factory, 3 shares Wi-Fi details from the QR result screen,
 * and any other index marks navigator transitions complete. target and payload are plain Objects
 * cast inside each case, so the constructor used must supply the types that case expects, or
 * invoke throws ClassCastException.
 */
package app.wifilist;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import databinding.QrResultBinding;
import databinding.SpeedTestBinding;


import model.WifiItem;

import com.example.wifianalyzerv2.ui.fragments.SpeedTestFragment;
import com.example.wifianalyzerv2.ui.fragments.WifiListFragment;
import com.example.wifianalyzerv2.ui.fragments.qr.QrResultFragment;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;


import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavigatorState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

public final class WifiActionLambda extends Lambda implements Function0 {

    public final Object target;
    public final Object payload;
    public final int caseIndex;

    /**
     * Builds case 0; index is not stored, and the network goes into payload, which case 0 does not
     * read.
     */
    public WifiActionLambda(int index, WifiListAdapter adapter, WifiItem network) {
        super(0);
        this.caseIndex = 0;
        this.target = adapter;
        this.payload = network;
    }

    // case 4
    public WifiActionLambda(ViewModelStoreOwner rawProvider, NavBackStackEntry entry, NavigatorState state) {
        // Builds case 4; state becomes the target and rawProvider the payload, which appears only
        // in the log message; entry is not stored.
        super(0);
        this.caseIndex = 4;
        this.target = state;
        this.payload = rawProvider;
    }

    /**
     * General form for cases 1 to 3; the caller chooses target and payload to match that case's
     * casts.
     */
    public WifiActionLambda(Object target, int caseIndex, Object payload) {
        super(0);
        this.caseIndex = caseIndex;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                WifiListFragment wifilist = ((WifiListAdapter) target).fragment;
                Activity activity = wifilist.getActivity();
                // getActivity is null when the fragment is not attached, and then nothing is
                // started.
                if (activity != null) {
                    Intent intent = new Intent("android.net.wifi.PICK_WIFI_NETWORK");
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;

            case 1:
                SpeedTestBinding binding = (SpeedTestBinding) target;

                // Hiding the result group and showing the test group returns the screen to its
                // testing state before the flows are set.
                Group groupResult = binding.groupResult;
                groupResult.setVisibility(View.GONE);

                Group testGroup = binding.testGroup;
                testGroup.setVisibility(View.VISIBLE);

                // Restart the test
                SpeedTestFragment speedTestFragment = (SpeedTestFragment) this.payload;
                MutableStateFlow testFlow = (MutableStateFlow) speedTestFragment.getViewModel().getDownloadResult();
                boolean restart = true;
                // MutableStateFlow emits only when the new value differs from the current one, so
                // a flow that already holds true does not notify its collectors again.
                testFlow.setValue(restart);
                testFlow = (MutableStateFlow) speedTestFragment.getViewModel().startTest.getValue();
                testFlow.setValue(restart);
                return Unit.INSTANCE;

            case 2:
                // Reading the Lazy creates its owner on first access; an owner without a default
                // factory, or one that returns null, falls back to the target's factory.
                ViewModelStoreOwner factoryOwner = (ViewModelStoreOwner) ((Lazy) this.payload).getValue();
                HasDefaultViewModelProviderFactory factoryProvider;
                if (factoryOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryProvider = (HasDefaultViewModelProviderFactory) factoryOwner;
                } else {
                    factoryProvider = null;
                }

                ViewModelProvider.Factory factory;
                if (factoryProvider != null) {
                    factory = factoryProvider.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }

                factory = ((HasDefaultViewModelProviderFactory) target).getDefaultViewModelProviderFactory();
                return factory;

            case 3:
                return callCheckedShare();

            default:
                // Reached by case 4 and by every index outside 0 to 3.
                NavigatorState navigatorState = (NavigatorState) this.target;
                for (NavBackStackEntry entry : (Iterable<NavBackStackEntry>) navigatorState.getTransitionsInProgress().getValue()) {
                    // VERBOSE is checked for the "FragmentManager" tag, while
                    // the message is logged under "FragmentNavigator".
                    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                        Log.v("FragmentNavigator",
                                "Marking transition complete for entry " + entry + " due to fragment "
                                + (ViewModelStoreOwner) this.payload + " viewmodel being cleared");
                    }
                    navigatorState.markTransitionComplete(entry);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Sends the SSID and password shown on the QR result screen through a share chooser; nothing
     * happens when the host activity is null.
     */
    private Object callCheckedShare() {
        QrResultFragment fragment = (QrResultFragment) this.target;
        AppCompatActivity context = fragment.getHostActivity();
        if (context != null) {

            QrResultBinding binding = (QrResultBinding) this.payload;
            String wifiDetails = "Wifi Details:\nSSID: "
                    + binding.tvSsid.getText()
                    + "\nPassword: "
                    + binding.tvPassword.getText();

            try {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra(
                        "android.intent.extra.SUBJECT",
                        context.getString(2131886110)
                );

                StringBuilder shareText = new StringBuilder();
                // The shared text is a fixed invitation line ending with the app's package name,
                // then a newline, then the details block.
                shareText.append("Hey...! Please Install WiFi Analyzer App to scan and get wifi password, ")
                    .append("\nhttps://play.google.com/store/apps/details?id=")
                    .append(context.getPackageName())
                    .append(" ")
                    .append(
                            "\n"
                    )
                    .append(wifiDetails);

                    intent.putExtra("android.intent.extra.TEXT", shareText.toString());
                    Intent chooser = Intent.createChooser(intent, "choose one");
                    context.startActivity(chooser);

            } catch (Exception e) {
                // Any failure, such as no app being able to handle the send, ends the same way as
                // success, with no message to the user.
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
