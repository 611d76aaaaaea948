/*
 * Runs one scanner-screen button action, chosen by variant: it toggles the flash or reports that
 * the device has none, or it changes the zoom by five and copies the stored zoom onto the seek
 * bar. The actions that use the scanner skip their work when it is null.
 */
package qrscan;

import androidx.appcompat.app.AppCompatActivity;


import android.app.AlertDialog;

import com.example.wifianalyzerv2.ui.fragments.qr.QrScannerFragment;

import kotlin.Unit;

import databinding.QrScannerBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import codescanner.QrCodeScanner;

// Variant 0 toggles the flash, variant 1 zooms in and any other variant zooms out.
public final class TorchControlAction extends Lambda implements Function0 {
    public final int variant;
    public final QrScannerFragment fragment;
    public final QrScannerBinding binding;

    public TorchControlAction(int variant, QrScannerBinding binding, QrScannerFragment fragment) {
        super(0);
        this.variant = variant;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                QrScannerFragment qrScannerFragment = this.fragment;
                // hasFlash is checked before the scanner is read, so a device without flash gets
                // the dialog even when no scanner exists.
                if (!qrScannerFragment.hasFlash) {
                    AppCompatActivity activity = qrScannerFragment.getHostActivity();
                    // Without a host activity no dialog can be built, and the click does nothing.
                    if (activity != null) {
                        AlertDialog errorDialog = new AlertDialog.Builder(activity).create();
                        errorDialog.setTitle("Error");
                        errorDialog.setMessage("Flash not supported");
                        // DismissDialogListener with variant 1 closes this same dialog when ok is
                        // pressed.
                        errorDialog.setButton("ok", new DismissDialogListener(errorDialog, 1));
                        errorDialog.show();
                    }
                } else {
                    QrCodeScanner flashScanner = qrScannerFragment.scanner;
                    if (flashScanner != null) {
                        QrScannerBinding flashBinding = this.binding;
                        // The new flash state comes from the scanner's own flashEnabled field, and
                        // the icon is switched in the same branch so both change together.
                        if (flashScanner.flashEnabled) {
                            flashScanner.setFlashEnabled(false);
                            flashBinding.flashIcon.setImageResource(2131230902);
                        } else {
                            flashScanner.setFlashEnabled(true);
                            flashBinding.flashIcon.setImageResource(2131230901);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                QrCodeScanner zoomInScanner = this.fragment.scanner;
                if (zoomInScanner != null) {
                    QrScannerBinding zoomInBinding = this.binding;
                    // The guard tests the current zoom, not the target, so from 98 the request is
                    // setZoom(103), and the bar then shows whatever setZoom kept.
                    if (zoomInScanner.zoom < 100) {
                        zoomInScanner.setZoom(zoomInScanner.zoom + 5);
                        // The bar gets the zoom that setZoom stored.
                        zoomInBinding.zoomSeekBar.setProgress(zoomInScanner.zoom);
                    }
                }
                return Unit.INSTANCE;
            default:
                QrCodeScanner zoomOutScanner = this.fragment.scanner;
                if (zoomOutScanner != null) {
                    QrScannerBinding zoomOutBinding = this.binding;
                    // Likewise, from 3 the request is setZoom(-2), and steps here are five against
                    // one per tick in the long-press loop.
                    if (zoomOutScanner.zoom > 1) {
                        zoomOutScanner.setZoom(zoomOutScanner.zoom - 5);
                        zoomOutBinding.zoomSeekBar.setProgress(zoomOutScanner.zoom);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
