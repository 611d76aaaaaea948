// Stand-in for the Google Mobile Ads SDK class NativeAdView (loads never fill).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;
    private View headlineView;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd ad) {
        // The ad is only stored, and no impressions or clicks are tracked.
        this.nativeAd = ad;
    }

    public void setHeadlineView(View view) {
        this.headlineView = view;
    }
}
