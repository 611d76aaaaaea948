/*
 * Passes every seek bar position to the scanner as its zoom, and the zoom buttons' setProgress
 * calls also come back here.
 */
package qrscan;

import android.widget.SeekBar;

import com.example.wifianalyzerv2.ui.fragments.qr.QrScannerFragment;

import codescanner.QrCodeScanner;

// Applies the seek bar position as the scanner zoom.
public final class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final QrScannerFragment fragment;

    public SeekBarProgressListener(QrScannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        QrScannerFragment qrScannerFragment = this.fragment;

        QrCodeScanner scanner = qrScannerFragment.scanner;

        // With no scanner the move is dropped.
        if (scanner != null) {
            scanner.setZoom(progress);

            qrScannerFragment.getClass();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
