package qrscan;

import activities.HostActivity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.ui.HostActivityDelegate;

import com.example.wifianalyzerv2.ui.fragments.qr.QrScannerFragment;

import runtime.NullChecks;

// Opens the system settings page of this app so the user can grant permissions.
public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final QrScannerFragment fragment;

    public OpenAppSettingsListener(HostActivity activity, QrScannerFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");

        Context context = this.activity;

        NullChecks.checkParameter("$mContext", context);

        QrScannerFragment owner = this.fragment;

        NullChecks.checkParameter("this$0", owner);

        // Builds a "package:<name>" URI so the settings screen opens for this app rather than a
        // general list.
        Uri packageUri = Uri.fromParts("package", context.getPackageName(), null);

        NullChecks.checkExpression("fromParts(...)", packageUri);

        intent.setData(packageUri);

        HostActivityDelegate host = owner.host;

        // The page is started through the fragment's host, so clicking after the fragment is
        // detached throws.
        if (host == null) {
            throw new IllegalStateException("Fragment " + owner + " not attached to Activity");
        }

        host.context.startActivity(intent, null);
    }
}
