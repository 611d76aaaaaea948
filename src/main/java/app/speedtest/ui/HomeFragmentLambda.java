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

/**
 * One class stands in for several no-argument callbacks of the home screen; kind picks which body
 * invoke runs, so each kind must be wired to the matching trigger by whoever constructs it.
 */
public final class HomeFragmentLambda extends Lambda implements Function0 {
    public final int kind;
    public final HomeFragment fragment;

    /**
     * The 0 passed to the base constructor is the arity and matches the no-argument invoke below.
     */
    public HomeFragmentLambda(HomeFragment homeFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        // Every branch except the first returns Unit.INSTANCE; kind 0 returns the built
        // view binding instead, so callers must cast by kind.
        switch (this.kind) {
            case 0:
                // Inflated without a parent and not attached, so the caller owns adding the root
                // to a container.
                View inflate = this.fragment.getLayoutInflater().inflate(2131558453, null, false);
                // missingId is set before each lookup so that, when a lookup fails, the exception
                // names the first view that was absent rather than a later one.
                int missingId = 2131361945;
                Button button = (Button) ViewBindings.findChildViewById(inflate, 2131361945);
                if (button != null) {
                    missingId = 2131361954;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131361954);
                    if (textView != null) {
                        missingId = 2131361955;
                        Button button2 = (Button) ViewBindings.findChildViewById(inflate, 2131361955);
                        if (button2 != null) {
                            missingId = 2131361958;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131361958);
                            if (textView2 != null) {
                                missingId = 2131361962;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131361962);
                                if (textView3 != null) {
                                    missingId = 2131361967;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131361967);
                                    if (textView4 != null) {
                                        missingId = 2131361999;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131361999);
                                        if (constraintLayout != null) {
                                            missingId = 2131362001;
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362001);
                                            if (constraintLayout2 != null) {
                                                missingId = 2131362002;
                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362002);
                                                if (constraintLayout3 != null) {
                                                    missingId = 2131362101;
                                                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, 2131362101);
                                                    if (guideline != null) {
                                                        missingId = 2131362210;
                                                        // This child is an included layout; it is found as a
                                                        // plain View and then wrapped by its own binding.
                                                        View includedView = ViewBindings.findChildViewById(inflate, 2131362210);
                                                        if (includedView != null) {
                                                            // bind may itself fail if the included layout lacks
                                                            // its own children, which is a separate failure from
                                                            // missingId.
                                                            InfoRowBinding includedBinding = InfoRowBinding.bind(includedView);
                                                            missingId = 2131362268;
                                                            ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362268);
                                                            if (constraintLayout4 != null) {
                                                                missingId = 2131362326;
                                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362326);
                                                                if (imageView != null) {
                                                                    missingId = 2131362403;
                                                                    // The toolbar child is bound with bindToolbar rather
                                                                    // than bind, so the two included views are not
                                                                    // interchangeable.
                                                                    View toolbarView = ViewBindings.findChildViewById(inflate, 2131362403);
                                                                    if (toolbarView != null) {
                                                                        InfoRowBinding toolbarBinding = InfoRowBinding.bindToolbar(toolbarView);
                                                                        missingId = 2131362420;
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131362420);
                                                                        if (textView5 != null) {
                                                                            missingId = 2131362421;
                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131362421);
                                                                            if (textView6 != null) {
                                                                                missingId = 2131362422;
                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, 2131362422);
                                                                                if (textView7 != null) {
                                                                                    missingId = 2131362431;
                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, 2131362431);
                                                                                    if (textView8 != null) {
                                                                                        missingId = 2131362432;
                                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, 2131362432);
                                                                                        if (textView9 != null) {
                                                                                            missingId = 2131362433;
                                                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, 2131362433);
                                                                                            if (textView10 != null) {
                                                                                                missingId = 2131362458;
                                                                                                Group group = (Group) ViewBindings.findChildViewById(inflate, 2131362458);
                                                                                                if (group != null) {
                                                                                                    // The cast assumes the inflated layout's root is a
                                                                                                    // ConstraintLayout; another root type would throw
                                                                                                    // ClassCastException here.
                                                                                                    ConstraintLayout constraintLayout5 = (ConstraintLayout) inflate;
                                                                                                    // Some found views, such as the three inner layouts,
                                                                                                    // the guideline and the image, are checked for
                                                                                                    // presence but not passed to the binding; removing
                                                                                                    // them from the layout would still fail this check.
                                                                                                    HomeBinding homeBinding = new HomeBinding(constraintLayout5, button, textView, button2, textView2, textView3, textView4, includedBinding, constraintLayout4, toolbarBinding, textView5, textView6, textView7, textView8, textView9, textView10, group);
                                                                                                    return homeBinding;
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
                // Reached only when some lookup returned null; the message names that view's
                // resource.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            case 1:
                HomeFragment homeFragment = this.fragment;
                // Passes false, so home stays on the back stack.
                NavigationExtensions.navigateTo(homeFragment, 2131362319, false);
                return Unit.INSTANCE;
            case 2:
                HomeFragment homeFragment2 = this.fragment;
                // With Wi-Fi off, a toast is shown instead of the ad and navigation.
                if (!homeFragment2.getWifiManager().isWifiEnabled()) {
                    Context requireContext = homeFragment2.requireContext();
                    String string = homeFragment2.getString(2131886313);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // Any toast still shown is cancelled first so repeated taps replace the
                    // message instead of queueing several.
                    Toast toast = ToastHolder.currentToast;
                    if (toast != null) {
                        toast.cancel();
                    }
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast makeText = Toast.makeText(requireContext, string, 0);
                    ToastHolder.currentToast = makeText;
                    if (makeText != null) {
                        makeText.show();
                    }
                } else {
                    // No host activity, as when the fragment is detached, means the tap does
                    // nothing.
                    AppCompatActivity hostActivity = homeFragment2.getHostActivity();
                    if (hostActivity != null) {
                        String string2 = homeFragment2.getString(2131886175);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        // Navigation happens in this callback only after the interstitial
                        // finishes, and only when it reports 1.
                        HomeFragmentToggleLambda homeFragmentToggleLambda = new HomeFragmentToggleLambda(homeFragment2, 0);
                        AdHelper.showInterstitial(hostActivity, string2, homeFragmentToggleLambda);
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 3:
                HomeFragment homeFragment3 = this.fragment;
                // Unlike kind 2 this path does not check whether Wi-Fi is on before the ad.
                AppCompatActivity hostActivity2 = homeFragment3.getHostActivity();
                if (hostActivity2 != null) {
                    String string3 = homeFragment3.getString(2131886175);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    HomeFragmentToggleLambda homeFragmentToggleLambda2 = new HomeFragmentToggleLambda(homeFragment3, 1);
                    AdHelper.showInterstitial(hostActivity2, string3, homeFragmentToggleLambda2);
                }
                return Unit.INSTANCE;
            case 4:
                NavController controller = NavHostFragment.findNavController(this.fragment);
                NavDestination destination = controller.getCurrentDestination();
                // Navigates only from the expected current destination, so a repeated tap after
                // leaving it is ignored rather than throwing on an invalid navigation.
                if (destination != null && destination.getId() == 2131362107) {
                    controller.navigate(2131362279, null, null);
                }
                return Unit.INSTANCE;
            case 5:
                HomeFragment homeFragment4 = this.fragment;
                NavigationExtensions.navigateTo(homeFragment4, 2131362340, false);
                return Unit.INSTANCE;
            case 6:
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    // Opens the system Wi-Fi picker; an activity is needed to start it.
                    activity.startActivity(new Intent("android.net.wifi.PICK_WIFI_NETWORK"));
                }
                return Unit.INSTANCE;
            default:
                // The default branch covers every kind above 6.
                HomeFragment homeFragment5 = this.fragment;
                if (!homeFragment5.getWifiManager().isWifiEnabled()) {
                    Context requireContext2 = homeFragment5.requireContext();
                    String string4 = homeFragment5.getString(2131886313);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    Toast toast2 = ToastHolder.currentToast;
                    if (toast2 != null) {
                        toast2.cancel();
                    }
                    Toast makeText2 = Toast.makeText(requireContext2, string4, 0);
                    ToastHolder.currentToast = makeText2;
                    if (makeText2 != null) {
                        makeText2.show();
                    }
                } else {
                    AppCompatActivity hostActivity3 = homeFragment5.getHostActivity();
                    if (hostActivity3 != null) {
                        // Same Wi-Fi check as kind 2, but with Wi-Fi on it requests location
                        // permission rather than showing an ad.
                        homeFragment5.requestLocationPermissions(hostActivity3);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
