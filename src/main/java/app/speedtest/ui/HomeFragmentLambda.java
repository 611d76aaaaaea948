/*
 * Bundles the home screen's zero-argument actions into one Function0 class, with kind choosing the
 * action. The non-binding kinds navigate, open the system Wi-Fi picker, request location
 * permissions, or show an interstitial ad whose callback, a HomeFragmentToggleLambda, decides
 * whether to move on. Actions that need Wi-Fi first ask the fragment's WifiManager. When Wi-Fi is
 * off they show a short toast through the shared ToastHolder.currentToast slot instead. All
 * actions read context, resources and navigation from the one HomeFragment passed in, so branches
 * that call requireContext or getString need that fragment attached.
 */
package app.speedtest.ui;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import ads2.AdHelper;
import databinding.InfoRowBinding;
import com.example.wifianalyzerv2.ui.fragments.HomeFragment;
import kotlin.Unit;
import databinding.HomeBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import navigation.NavigationExtensions;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import util.ToastHolder;
import androidx.viewbinding.ViewBindings;

public final class HomeFragmentLambda extends Lambda implements Function0 {
    /**
     * Selects the branch of invoke. Values 0 to 6 each have their own case, and every other value,
     * negatives included, runs the last branch: the Wi-Fi check followed by a location permission
     * request.
     */
    public final int kind;
    /**
     * Host fragment used for inflation, strings, navigation and Wi-Fi state by every branch.
     */
    public final HomeFragment fragment;

    public HomeFragmentLambda(HomeFragment fragment, int kind) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Every branch except the first returns Unit.INSTANCE; kind 0 returns the built
        // view binding instead, so callers must cast by kind.
        switch (this.kind) {
            case 0:
                // Inflating with a null parent and attachToRoot false returns the root unattached,
                // and it becomes the root of the returned binding.
                View rootView = this.fragment.getLayoutInflater().inflate(2131558453, null, false);
                // missingId is reassigned to each view's ID just before that view is looked up. If
                // a lookup returns null and the nested ifs fall through, it still holds the
                // failing ID. For example, if btnDisconnect and btnPasswordGenerator are found but
                // btnPermission is not, the message names btnPermission's ID.
                int missingId = 2131361945;
                Button btnDisconnect = (Button) ViewBindings.findChildViewById(rootView, 2131361945);
                if (btnDisconnect != null) {
                    missingId = 2131361954;
                    TextView btnPasswordGenerator = (TextView) ViewBindings.findChildViewById(rootView, 2131361954);
                    if (btnPasswordGenerator != null) {
                        missingId = 2131361955;
                        Button btnPermission = (Button) ViewBindings.findChildViewById(rootView, 2131361955);
                        if (btnPermission != null) {
                            missingId = 2131361958;
                            TextView btnQr = (TextView) ViewBindings.findChildViewById(rootView, 2131361958);
                            if (btnQr != null) {
                                missingId = 2131361962;
                                TextView btnSpeedTest = (TextView) ViewBindings.findChildViewById(rootView, 2131361962);
                                if (btnSpeedTest != null) {
                                    missingId = 2131361967;
                                    TextView btnWifi = (TextView) ViewBindings.findChildViewById(rootView, 2131361967);
                                    if (btnWifi != null) {
                                        missingId = 2131361999;
                                        // clTools, clWifiCard, clContent, guideline and ivWifi
                                        // must exist for the build to succeed. HomeBinding does
                                        // not receive them, yet removing them from the layout
                                        // would still raise the exception below.
                                        ConstraintLayout clTools = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131361999);
                                        if (clTools != null) {
                                            missingId = 2131362001;
                                            ConstraintLayout clWifiCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362001);
                                            if (clWifiCard != null) {
                                                missingId = 2131362002;
                                                ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362002);
                                                if (clContent != null) {
                                                    missingId = 2131362101;
                                                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, 2131362101);
                                                    if (guideline != null) {
                                                        missingId = 2131362210;
                                                        View includedView = ViewBindings.findChildViewById(rootView, 2131362210);
                                                        if (includedView != null) {
                                                            // The included row is found as a plain View and
                                                            // handed to InfoRowBinding.bind. HomeBinding keeps
                                                            // that wrapper rather than the raw view.
                                                            InfoRowBinding includedBinding = InfoRowBinding.bind(includedView);
                                                            missingId = 2131362268;
                                                            ConstraintLayout permissionContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362268);
                                                            if (permissionContainer != null) {
                                                                missingId = 2131362326;
                                                                ImageView ivWifi = (ImageView) ViewBindings.findChildViewById(rootView, 2131362326);
                                                                if (ivWifi != null) {
                                                                    missingId = 2131362403;
                                                                    View toolbarView = ViewBindings.findChildViewById(rootView, 2131362403);
                                                                    if (toolbarView != null) {
                                                                        // The toolbar include goes through bindToolbar, a
                                                                        // different entry point from bind above, though both
                                                                        // yield an InfoRowBinding.
                                                                        InfoRowBinding toolbarBinding = InfoRowBinding.bindToolbar(toolbarView);
                                                                        missingId = 2131362420;
                                                                        TextView tvBssid = (TextView) ViewBindings.findChildViewById(rootView, 2131362420);
                                                                        if (tvBssid != null) {
                                                                            missingId = 2131362421;
                                                                            TextView tvChannel = (TextView) ViewBindings.findChildViewById(rootView, 2131362421);
                                                                            if (tvChannel != null) {
                                                                                missingId = 2131362422;
                                                                                TextView tvFrequency = (TextView) ViewBindings.findChildViewById(rootView, 2131362422);
                                                                                if (tvFrequency != null) {
                                                                                    missingId = 2131362431;
                                                                                    TextView tvSignal = (TextView) ViewBindings.findChildViewById(rootView, 2131362431);
                                                                                    if (tvSignal != null) {
                                                                                        missingId = 2131362432;
                                                                                        TextView tvSsid = (TextView) ViewBindings.findChildViewById(rootView, 2131362432);
                                                                                        if (tvSsid != null) {
                                                                                            missingId = 2131362433;
                                                                                            TextView permissionMessage = (TextView) ViewBindings.findChildViewById(rootView, 2131362433);
                                                                                            if (permissionMessage != null) {
                                                                                                missingId = 2131362458;
                                                                                                Group wifiGroup = (Group) ViewBindings.findChildViewById(rootView, 2131362458);
                                                                                                if (wifiGroup != null) {
                                                                                                    // The layout's root must be a ConstraintLayout, or
                                                                                                    // this cast throws ClassCastException.
                                                                                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                                                                                    // Argument order has to match the HomeBinding
                                                                                                    // constructor. Many arguments share a type, such as
                                                                                                    // the five TextViews from tvBssid to tvSsid, so a
                                                                                                    // swap would compile and then wire the wrong widget.
                                                                                                    return new HomeBinding(root, btnDisconnect, btnPasswordGenerator, btnPermission, btnQr, btnSpeedTest, btnWifi, includedBinding, permissionContainer, toolbarBinding, tvBssid, tvChannel, tvFrequency, tvSignal, tvSsid, permissionMessage, wifiGroup);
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
                }
                // Reached only after a failed lookup. The NullPointerException keeps a partial
                // binding from being returned, and getResourceName turns missingId into a readable
                // name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            // Kind 1 moves straight to another destination, with no Wi-Fi check and no ad.
            case 1:
                // Passes false, so home stays on the back stack.
                NavigationExtensions.navigateTo(this.fragment, 2131362319, false);
                return Unit.INSTANCE;
            case 2:
                // With Wi-Fi off only the toast appears. The ad and the navigation that may follow
                // it run only while Wi-Fi is enabled.
                if (!this.fragment.getWifiManager().isWifiEnabled()) {
                    Context context = this.fragment.requireContext();
                    String wifiOffMessage = this.fragment.getString(2131886313);
                    Intrinsics.checkNotNullExpressionValue(wifiOffMessage, "getString(...)");
                    // ToastHolder.currentToast is one shared slot. Cancelling what it holds before
                    // showing a new toast keeps repeated calls from queueing messages, and storing
                    // the new toast lets the next call cancel it.
                    Toast previousToast = ToastHolder.currentToast;
                    if (previousToast != null) {
                        previousToast.cancel();
                    }
                    Toast toast = Toast.makeText(context, wifiOffMessage, Toast.LENGTH_SHORT);
                    ToastHolder.currentToast = toast;
                    if (toast != null) {
                        toast.show();
                    }
                } else {
                    AppCompatActivity hostActivity = this.fragment.getHostActivity();
                    // When getHostActivity yields null, the branch skips the ad and any navigation
                    // and just returns.
                    if (hostActivity != null) {
                        String adUnitId = this.fragment.getString(2131886175);
                        Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(...)");
                        // Kind 0 makes HomeFragmentToggleLambda navigate to its first destination,
                        // but only when it is invoked with 1. Any other result leaves home
                        // showing.
                        HomeFragmentToggleLambda openWifiListAfterAd = new HomeFragmentToggleLambda(this.fragment, 0);
                        AdHelper.showInterstitial(hostActivity, adUnitId, openWifiListAfterAd);
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Kind 3 skips the Wi-Fi check and goes straight to the ad. Its callback uses kind 1,
            // so a result of 1 leads to the toggle lambda's other destination.
            case 3:
                AppCompatActivity generatorHost = this.fragment.getHostActivity();
                if (generatorHost != null) {
                    String generatorAdUnitId = this.fragment.getString(2131886175);
                    Intrinsics.checkNotNullExpressionValue(generatorAdUnitId, "getString(...)");
                    HomeFragmentToggleLambda openGeneratorAfterAd = new HomeFragmentToggleLambda(this.fragment, 1);
                    AdHelper.showInterstitial(generatorHost, generatorAdUnitId, openGeneratorAfterAd);
                }
                return Unit.INSTANCE;
            case 4:
                // findNavController throws if the fragment is not hosted by a navigation host.
                NavController controller = NavHostFragment.findNavController(this.fragment);
                NavDestination destination = controller.getCurrentDestination();
                // Navigates only while the current destination is that one ID. A second call made
                // after the first navigation has left it does nothing instead of calling navigate
                // from the wrong place, and a null current destination is skipped as well.
                if (destination != null && destination.getId() == 2131362107) {
                    // No arguments and no NavOptions are passed.
                    controller.navigate(2131362279, null, null);
                }
                return Unit.INSTANCE;
            case 5:
                NavigationExtensions.navigateTo(this.fragment, 2131362340, false);
                return Unit.INSTANCE;
            // Kind 6 hands off to the system Wi-Fi network picker through an implicit intent. With
            // no attached activity, nothing is started.
            case 6:
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.startActivity(new Intent("android.net.wifi.PICK_WIFI_NETWORK"));
                }
                return Unit.INSTANCE;
            // This branch repeats the toast code of kind 2 rather than calling it, so a change to
            // the Wi-Fi-off handling must be made in both places.
            default:
                if (!this.fragment.getWifiManager().isWifiEnabled()) {
                    Context permissionContext = this.fragment.requireContext();
                    String permissionWifiOffMessage = this.fragment.getString(2131886313);
                    Intrinsics.checkNotNullExpressionValue(permissionWifiOffMessage, "getString(...)");
                    Toast previousPermissionToast = ToastHolder.currentToast;
                    if (previousPermissionToast != null) {
                        previousPermissionToast.cancel();
                    }
                    Toast permissionToast = Toast.makeText(permissionContext, permissionWifiOffMessage, Toast.LENGTH_SHORT);
                    ToastHolder.currentToast = permissionToast;
                    if (permissionToast != null) {
                        permissionToast.show();
                    }
                } else {
                    AppCompatActivity permissionHost = this.fragment.getHostActivity();
                    if (permissionHost != null) {
                        // A null host activity skips the permission request silently.
                        this.fragment.requestLocationPermissions(permissionHost);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
