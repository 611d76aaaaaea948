package app.speedtest.ui;

import android.view.View;

import com.example.wifianalyzerv2.ui.fragments.PassGeneratorFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 raises the password length and any other kind lowers it, keeping it within 5 to 15
 * inclusive.
 */
public final class PassLengthClickListener implements View.OnClickListener {
    public final int kind;
    public final PassGeneratorFragment fragment;

    public PassLengthClickListener(PassGeneratorFragment passGeneratorFragment, int i) {
        this.kind = i;
        this.fragment = passGeneratorFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PassGeneratorFragment passGeneratorFragment = this.fragment;
                Intrinsics.checkNotNullParameter(passGeneratorFragment, "this$0");
                int length = passGeneratorFragment.passwordLength;
                // At 15 a tap changes nothing and leaves the text untouched. For example, 14
                // becomes 15 and the next tap is ignored.
                if (length < 15) {
                    passGeneratorFragment.passwordLength = length + 1;
                    passGeneratorFragment.getBinding().lengthText.setText(String.valueOf(passGeneratorFragment.passwordLength));
                    return;
                }
                return;
            default:
                PassGeneratorFragment passGeneratorFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(passGeneratorFragment2, "this$0");
                int length2 = passGeneratorFragment2.passwordLength;
                // Stops at 5; a value already outside 5..15 is only moved back toward the range.
                if (length2 > 5) {
                    passGeneratorFragment2.passwordLength = length2 - 1;
                    passGeneratorFragment2.getBinding().lengthText.setText(String.valueOf(passGeneratorFragment2.passwordLength));
                    return;
                }
                return;
        }
    }
}
