package ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads2.AdHelper;
import ads2.NativeAdFailCallback;
import ads2.NativeAdLoadCallback;
import ads2.NativeLayoutListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import config.RemoteConfigHolder;

import kotlin.jvm.functions.Function1;

/**
 * Loads a native ad into a screen's ad slot, or hides the slot when no ad can be shown.
 */
public final class NativeAdManager {
    /**
     * The last loaded ad of the shared slot, used once by NativeAdLoadCallback.
     */
    public static NativeAd cachedAd;
    /**
     * The last loaded ad of the single-ad slot.
     */
    public static NativeAd singleAd;

    public final AppCompatActivity context;
    public final boolean isSmall;

    public NativeAdManager(AppCompatActivity context, boolean isSmall) {
        this.context = context;
        this.isSmall = isSmall;
    }

    /**
     * Offline or premium users get no slot; otherwise the load starts once the slot is laid out.
     */
    public static void showNativeIfOnline(NativeAdManager manager, ConstraintLayout container, FrameLayout frame,
                                          int size, String adUnitId, Function1 callback) {
        // Premium is checked first, so the network is never queried for premium users. The
        // callback gets false so the caller learns that no ad will show.
        if (RemoteConfigHolder.instance.isPremium() || !AdHelper.INSTANCE.isNetworkAvailable(manager.context)) {
            container.setVisibility(View.GONE);
            callback.invoke(Boolean.FALSE);
            return;
        }
        // Nothing loads yet. The listener holds everything the later load needs, and it fires on
        // each layout pass.
        container.getViewTreeObserver().addOnGlobalLayoutListener(
                new NativeLayoutListener(container, manager, manager.isSmall, frame, adUnitId, size, callback));
    }

    public void loadNativeAd(ConstraintLayout container, FrameLayout frame, String layoutLabel, int height,
                             String adUnitId, int size, Function1 callback) {
        // Each load overwrites the shared static cachedAd. If two screens load at once, both see
        // whichever ad arrived last.
        new AdLoader.Builder(context, adUnitId)
                .forNativeAd(ad -> cachedAd = ad)
                .withAdListener(new NativeAdLoadCallback(container, this, callback, frame, layoutLabel, height, size))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same as loadNativeAd, except the ad lands in singleAd, NativeAdFailCallback listens, and no
     * result callback is reported.
     */
    public void loadSingleNativeAd(ConstraintLayout container, FrameLayout frame, String layoutLabel, int height,
                                   String adUnitId, int size) {
        new AdLoader.Builder(context, adUnitId)
                .forNativeAd(ad -> singleAd = ad)
                .withAdListener(new NativeAdFailCallback(container, frame, this, layoutLabel, height, size))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the ad's headline in a native ad view that fills the frame.
     */
    public void populateAdView(NativeAd ad, FrameLayout frame, String layoutLabel, int height, int size) {
        // Each call builds a fresh ad view. layoutLabel, height and size are not used here.
        NativeAdView adView = new NativeAdView(context);
        TextView headline = new TextView(context);
        headline.setText(ad.getHeadline());
        adView.addView(headline);
        // The headline is registered as an asset view before setNativeAd binds the ad to the view.
        adView.setHeadlineView(headline);
        adView.setNativeAd(ad);
        // Clearing first leaves this ad view as the frame's only child.
        frame.removeAllViews();
        frame.addView(adView);
    }
}
