/*
 * On a long press of a zoom button, posts a RepeatProgressRunnable on the main thread that keeps
 * stepping the zoom while the button is held. Variant 0 builds the zoom-in loop and any other
 * variant builds the zoom-out loop. The runnable reposts itself, so this listener only starts the
 * loop.
 */
package qrscan;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.example.wifianalyzerv2.ui.fragments.qr.QrScannerFragment;

import databinding.QrScannerBinding;

import kotlin.jvm.internal.Intrinsics;

// Starts repeating zoom steps while a zoom button stays pressed.
public final class LongPressRepeater implements View.OnLongClickListener {
    public final int variant;
    public final QrScannerBinding binding;
    public final QrScannerFragment fragment;

    public LongPressRepeater(int variant, QrScannerBinding binding, QrScannerFragment fragment) {
        this.variant = variant;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.variant) {
            case 0:
                QrScannerBinding zoomInBinding = this.binding;

                Intrinsics.checkNotNullParameter(zoomInBinding, "$this_with");

                QrScannerFragment zoomInOwner = this.fragment;

                Intrinsics.checkNotNullParameter(zoomInOwner, "this$0");

                // A main-looper handler keeps the runnable on the UI thread, where it reads the
                // button's pressed state and updates the seek bar.
                Handler zoomInHandler = new Handler(Looper.getMainLooper());

                // postDelayed returns true when the runnable is queued, and returning true marks
                // the long click as consumed.
                return zoomInHandler.postDelayed(new RepeatProgressRunnable(zoomInBinding, zoomInOwner, zoomInHandler, 0), 20L);
            default:
                QrScannerBinding zoomOutBinding = this.binding;

                Intrinsics.checkNotNullParameter(zoomOutBinding, "$this_with");

                QrScannerFragment zoomOutOwner = this.fragment;

                Intrinsics.checkNotNullParameter(zoomOutOwner, "this$0");

                Handler zoomOutHandler = new Handler(Looper.getMainLooper());

                return zoomOutHandler.postDelayed(new RepeatProgressRunnable(zoomOutBinding, zoomOutOwner, zoomOutHandler, 1), 20L);
        }
    }
}
