package com.example.wifianalyzerv2.qrscannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/** Frame that holds the camera preview surface for the QR scanner. */
public class ScannerViewCustom extends FrameLayout {
    private final SurfaceView surfaceView;

    public ScannerViewCustom(Context context) {
        // Delegates to the two-argument constructor, so a view built in code gets the same preview
        // surface as one inflated from a layout.
        this(context, null);
    }

    public ScannerViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        // The surface fills the frame, so the preview covers the whole scanner area.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Holder of the preview surface, for the scanner's camera. */
    public SurfaceHolder getHolder() {
        return surfaceView.getHolder();
    }
}
