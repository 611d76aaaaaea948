/*
 * Click handler that steps the fragment's password length by one and shows the new value in the
 * length text. Kind 0 raises it to at most 15, and any other kind lowers it to at least 5.
 */
package app.speedtest.ui;

import android.view.View;

import com.example.wifianalyzerv2.ui.fragments.PassGeneratorFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PassLengthClickListener implements View.OnClickListener {
    public final int kind;
    public final PassGeneratorFragment fragment;

    public PassLengthClickListener(PassGeneratorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                int length = this.fragment.passwordLength;
                // At 14 a click sets 15 and shows "15". At 15 it returns without change, so the
                // upper bound holds.
                if (length < 15) {
                    this.fragment.passwordLength = length + 1;
                    // The field is written before the text is updated, so the text always shows
                    // the value just stored.
                    this.fragment.getBinding().lengthText.setText(String.valueOf(this.fragment.passwordLength));
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                int currentLength = this.fragment.passwordLength;
                // Mirrors the cap above: at 6 the value becomes 5, and at 5 or below nothing
                // changes.
                if (currentLength > 5) {
                    this.fragment.passwordLength = currentLength - 1;
                    this.fragment.getBinding().lengthText.setText(String.valueOf(this.fragment.passwordLength));
                    return;
                }
                return;
        }
    }
}
