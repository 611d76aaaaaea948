/*
 * Runs as a self-reposting loop on the handler that a long press created. Each run checks whether
 * the zoom button is still pressed, moves the scanner zoom by one, mirrors it on the seek bar and
 * posts itself again after 20 ms. The loop ends when the button is released, the scanner is null,
 * or the zoom reaches its bound.
 */
package qrscan;

import android.os.Handler;

import com.example.wifianalyzerv2.ui.fragments.qr.QrScannerFragment;

import databinding.QrScannerBinding;

import codescanner.QrCodeScanner;

// Steps the zoom by one every 20 ms while the zoom-in (variant 0) or zoom-out button is held.
public final class RepeatProgressRunnable implements Runnable {
    public final int variant;
    public final QrScannerBinding binding;
    public final QrScannerFragment fragment;
    public final Handler handler;

    public RepeatProgressRunnable(QrScannerBinding binding, QrScannerFragment fragment, Handler handler, int variant) {
        this.variant = variant;
        this.binding = binding;
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                // A release is only seen at the next tick, so up to one more 20 ms wait passes
                // after the finger lifts, and no step is made on that tick.
                if (!this.binding.zoomIn.isPressed()) {
                    // Clears any pending posts of this runnable on the handler.
                    this.handler.removeCallbacks(this);

                    break;
                } else {
                    QrCodeScanner zoomInScanner = this.fragment.scanner;
                    if (zoomInScanner != null) {
                        QrScannerBinding zoomInBinding = this.binding;
                        Handler zoomInHandler = this.handler;
                        // At 100 the runnable does not repost even while the button stays held;
                        // when setZoom keeps each value, a loop starting at 97 reaches 100 in
                        // three runs, about 60 ms, and stops on the fourth.
                        if (zoomInScanner.zoom < 100) {
                            zoomInScanner.setZoom(zoomInScanner.zoom + 1);
                            // As in the single-step action, the bar is set to the zoom read after
                            // setZoom.
                            zoomInBinding.zoomSeekBar.setProgress(zoomInScanner.zoom);
                            zoomInHandler.postDelayed(this, 20L);

                            break;
                        }
                    }
                }
                break;
            default:
                if (!this.binding.zoomOut.isPressed()) {
                    this.handler.removeCallbacks(this);

                    break;
                } else {
                    QrCodeScanner zoomOutScanner = this.fragment.scanner;
                    if (zoomOutScanner != null) {
                        QrScannerBinding zoomOutBinding = this.binding;
                        Handler zoomOutHandler = this.handler;
                        // The lower bound is 1, so zoom out never asks for less than 1.
                        if (zoomOutScanner.zoom > 1) {
                            zoomOutScanner.setZoom(zoomOutScanner.zoom - 1);
                            zoomOutBinding.zoomSeekBar.setProgress(zoomOutScanner.zoom);
                            zoomOutHandler.postDelayed(this, 20L);

                            break;
                        }
                    }
                }
                break;
        }
    }
}
