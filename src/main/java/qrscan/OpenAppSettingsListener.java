package qrscan;

import androidx.appcompat.app.AppCompatActivity;


import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.example.wifianalyzerv2.ui.fragments.qr.QrScannerFragment;

import kotlin.jvm.internal.Intrinsics;

// Opens the system settings page of this app so the user can grant permissions.
public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final QrScannerFragment fragment;

    public OpenAppSettingsListener(AppCompatActivity activity, QrScannerFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");

        Context context = this.activity;

        Intrinsics.checkNotNullParameter(context, "$mContext");

        QrScannerFragment owner = this.fragment;

        Intrinsics.checkNotNullParameter(owner, "this$0");

        // Builds a "package:<name>" URI so the settings screen opens for this app rather than a
        // general list.
        Uri packageUri = Uri.fromParts("package", context.getPackageName(), null);

        Intrinsics.checkNotNullExpressionValue(packageUri, "fromParts(...)");

        intent.setData(packageUri);

        // The page is started through the fragment, so clicking after the fragment is detached
        // throws.
        owner.startActivity(intent);
    }
}
