/*
 * Receives the outcome of a permission request for QrScannerFragment and either starts the scanner
 * preview or shows the fragment's permission dialog.
 */
package qrscan;

import androidx.appcompat.app.AppCompatActivity;


import com.example.wifianalyzerv2.ui.fragments.qr.QrScannerFragment;

import java.util.Map;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import codescanner.QrCodeScanner;

public final class PermissionResultHandler implements ActivityResultCallback {
    public final QrScannerFragment fragment;

    public PermissionResultHandler(QrScannerFragment fragment) {
        this.fragment = fragment;
    }

    // Starts the camera preview once any permission is granted, otherwise asks the user to grant it.
    @Override
    public void onActivityResult(Object result) {
        // Values are Boolean grant flags, so one granted entry among several denied ones is enough
        // to start.
        Map permissionResults = (Map) result;

        QrScannerFragment owner = this.fragment;

        Intrinsics.checkNotNullParameter(owner, "this$0");

        Intrinsics.checkNotNullParameter(permissionResults, "it");

        if (permissionResults.containsValue(Boolean.TRUE)) {
            QrCodeScanner scanner = owner.scanner;

            // The previewActive check keeps a second result from restarting a running preview, and
            // with no scanner nothing happens.
            if (scanner != null && !scanner.previewActive) {
                scanner.startPreview();
            }
        } else {
            AppCompatActivity activity = owner.getHostActivity();

            // With no host activity the dialog is skipped.
            if (activity != null) {
                owner.showPermissionDialog(activity);
            }
        }
    }
}
