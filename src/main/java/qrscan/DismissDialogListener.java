/*
 * Reacts to a dialog button by either leaving the scanner screen or closing an alert, and the
 * target passed in must match the variant because it is cast according to it.
 */
package qrscan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.example.wifianalyzerv2.ui.fragments.qr.QrScannerFragment;

import kotlin.jvm.internal.Intrinsics;

// Variant 0 dismisses the scanner fragment and the dialog, any other variant dismisses the given alert dialog.
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final View.OnCreateContextMenuListener target;

    public DismissDialogListener(View.OnCreateContextMenuListener target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.variant) {
            case 0:
                // The cast throws ClassCastException unless target is a QrScannerFragment whenever
                // variant is 0.
                QrScannerFragment owner = (QrScannerFragment) this.target;

                Intrinsics.checkNotNullParameter(owner, "this$0");

                owner.onBackPressed();

                dialogInterface.dismiss();

                break;
            // Closes the AlertDialog stored in target, not the dialog passed to onClick.
            default:
                ((AlertDialog) this.target).dismiss();
                break;
        }
    }
}
