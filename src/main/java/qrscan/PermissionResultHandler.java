package qrscan;

import activities.HostActivity;

import com.example.wifianalyzerv2.ui.fragments.qr.QrScannerFragment;

import java.util.Map;

import results.ResultCallback;

import runtime.NullChecks;

import scanning.ScannerController;

public final class PermissionResultHandler implements ResultCallback {
    public final QrScannerFragment fragment;

    public PermissionResultHandler(QrScannerFragment fragment) {
        this.fragment = fragment;
    }

    // Starts the camera preview once any permission is granted, otherwise asks the user to grant it.
    @Override // results.ResultCallback
    public void onResult(Object obj) {
        Map permissionResults = (Map) obj;

        QrScannerFragment owner = this.fragment;

        NullChecks.checkParameter("this$0", owner);

        NullChecks.checkParameter("it", permissionResults);

        // A single granted entry is enough; the map need not report every permission as granted.
        if (permissionResults.containsValue(Boolean.TRUE)) {
            ScannerController scanner = owner.scanner;

            // A missing scanner is skipped, and an already running preview is not started again.
            if (scanner != null && !scanner.previewActive) {
                scanner.startPreview();
            }
        } else {
            // Without a host activity no dialog can be shown, so a denial then has no visible
            // effect.
            HostActivity activity = owner.getHostActivity();

            if (activity != null) {
                owner.showPermissionDialog(activity);
            }
        }
    }
}
