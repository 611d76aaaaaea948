/*
 * Handles a native ad load for a container: failure hides the whole ConstraintLayout, while
 * success hides the optional fallback text, shows both layouts and fills the FrameLayout through
 * NativeAdManager.populateAdView using the static singleAd. Unlike NativeAdLoadCallback it has no
 * result callback and leaves the static ad in place.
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

public final class NativeAdFailCallback extends AdListener {
    public final ConstraintLayout constraintLayout;
    public final FrameLayout frameLayout;
    public final NativeAdManager adHelper;
    public final String layoutLabel;
    public final int height;
    public final int size;

    public NativeAdFailCallback(ConstraintLayout constraintLayout, FrameLayout frameLayout, NativeAdManager adHelper, String layoutLabel, int height, int size) {
        this.constraintLayout = constraintLayout;
        this.frameLayout = frameLayout;
        this.adHelper = adHelper;
        this.layoutLabel = layoutLabel;
        this.height = height;
        this.size = size;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        constraintLayout.setVisibility(View.GONE);
        Log.i("native_fail_call", "onAdFailedToLoad: " + error.getMessage() + " \n " + error.getCode());
    }

    @Override
    public void onAdLoaded() {
        // taFallback may be absent from the layout; the null check then just skips the hide.
        TextView fallbackText = constraintLayout.findViewById(R.id.taFallback);
        if (fallbackText != null) {
            fallbackText.setVisibility(View.GONE);
        }
        // The ad comes from the static NativeAdManager.singleAd when this event fires, so that
        // field must already hold the loaded ad; the listener itself is handed no ad.
        NativeAd ad = NativeAdManager.singleAd;
        constraintLayout.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.VISIBLE);
        adHelper.populateAdView(ad, frameLayout, layoutLabel, height, size);
    }
}
