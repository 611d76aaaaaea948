/*
 * Handles a native ad load for a container and reports the outcome: failure hides the
 * ConstraintLayout and invokes the callback with Boolean.FALSE, while success hides the optional
 * fallback text, shows both layouts, fills the FrameLayout from the static
 * NativeAdManager.cachedAd and invokes it with Boolean.TRUE. The label, height and size pass to
 * populateAdView unchanged.
 */
package ads2;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.NativeAdManager;
import com.example.wifianalyzerv2.R;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;
import kotlin.jvm.functions.Function1;

public final class NativeAdLoadCallback extends AdListener {
    public final ConstraintLayout constraintLayout;
    public final NativeAdManager adHelper;
    public final Function1 callback;
    public final FrameLayout frameLayout;
    public final String layoutLabel;
    public final int height;
    public final int size;

    public NativeAdLoadCallback(ConstraintLayout constraintLayout, NativeAdManager adHelper, Function1 callback, FrameLayout frameLayout, String layoutLabel, int height, int size) {
        this.constraintLayout = constraintLayout;
        this.adHelper = adHelper;
        this.callback = callback;
        this.frameLayout = frameLayout;
        this.layoutLabel = layoutLabel;
        this.height = height;
        this.size = size;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        constraintLayout.setVisibility(View.GONE);
        adHelper.getClass();
        Log.i("native_tag", "onAdFailedToLoad: Message-> " + error.getMessage() + "\nCode-> " + error.getCode());
        callback.invoke(Boolean.FALSE);
    }

    @Override
    public void onAdLoaded() {
        adHelper.getClass();
        Log.i("native_tag", "onAdLoaded: ");
        // taFallback may be absent from the layout; the null check then skips the hide.
        TextView fallbackText = constraintLayout.findViewById(R.id.taFallback);
        if (fallbackText != null) {
            fallbackText.setVisibility(View.GONE);
        }
        // cachedAd must already hold the loaded ad when this fires, since the listener receives
        // none itself.
        NativeAd ad = NativeAdManager.cachedAd;
        constraintLayout.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.VISIBLE);
        adHelper.populateAdView(ad, frameLayout, layoutLabel, height, size);
        // Cleared after populating, so a later read of cachedAd returns null until a new ad is
        // stored; the callback runs last, after the view is filled.
        NativeAdManager.cachedAd = null;
        callback.invoke(Boolean.TRUE);
    }
}
