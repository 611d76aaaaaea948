/*
 * Defers the native ad request until the container has been measured: on the first global layout
 * it converts the container height to dp, hides containers that are too short, and otherwise asks
 * NativeAdManager for a single or a regular native ad. Only the regular path receives the result
 * callback.
 */
package ads2;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads.NativeAdManager;
import kotlin.jvm.functions.Function1;

public final class NativeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ConstraintLayout layout;
    public final NativeAdManager adHelper;
    public final boolean isSmall;
    public final FrameLayout frameLayout;
    public final String layoutLabel;
    public final String adUnitId;
    public final int size;
    public final Function1 callback;

    public NativeLayoutListener(ConstraintLayout layout, NativeAdManager adHelper, boolean isSmall, FrameLayout frameLayout, String adUnitId, int size, Function1 callback) {
        this.layout = layout;
        this.adHelper = adHelper;
        this.isSmall = isSmall;
        this.frameLayout = frameLayout;
        // The label is fixed; the constructor's string argument becomes the ad unit id.
        this.layoutLabel = "origanl";
        this.adUnitId = adUnitId;
        this.size = size;
        this.callback = callback;
    }

    @Override
    public final void onGlobalLayout() {
        ConstraintLayout constraintLayout = this.layout;
        // Pixels divided by density, truncated: 360 px at density 3.0 gives 120 dp and loads,
        // while 359 px gives 119.67, truncated to 119, and hides.
        int height = (int) (((float) constraintLayout.getMeasuredHeight()) / this.adHelper.context.getResources().getDisplayMetrics().density);
        // Removed on the first call so later layout passes do not request more ads.
        constraintLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Containers shorter than 120dp are hidden instead of showing an ad
        if (height < 120) {
            constraintLayout.setVisibility(View.GONE);
            return;
        }
        if (isSmall) {
            adHelper.loadSingleNativeAd(constraintLayout, frameLayout, layoutLabel, height, adUnitId, this.size);
        } else {
            adHelper.loadNativeAd(constraintLayout, frameLayout, layoutLabel, height, adUnitId, this.size, callback);
        }
    }
}
