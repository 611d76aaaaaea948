/*
 * Turns a decoded code into navigation from the scanner fragment to qrResultFragment.
 */
package qrscan;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import codescanner.DecodeCallback;

import com.example.wifianalyzerv2.R;
import com.example.wifianalyzerv2.ui.fragments.qr.QrScannerFragment;
import com.google.zxing.Result;

/**
 * Opens the result screen with the decoded text under "qr_result".
 */
public final class QrDecodeHandler implements DecodeCallback {
    public final QrScannerFragment fragment;

    public QrDecodeHandler(QrScannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDecoded(Result result) {
        // isAdded drops any result that arrives while the fragment is not attached, so no
        // navigation starts from a screen that has already left.
        if (fragment.isAdded()) {
            Bundle arguments = new Bundle();
            arguments.putString("qr_result", result.getText());
            NavHostFragment.findNavController(fragment).navigate(R.id.qrResultFragment, arguments);
        }
    }
}
