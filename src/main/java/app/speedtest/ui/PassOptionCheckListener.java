package app.speedtest.ui;

import android.widget.CompoundButton;

import com.example.wifianalyzerv2.ui.fragments.PassGeneratorFragment;
import com.google.android.material.chip.Chip;

import lang.Checks;
import text.TextUtil;

/**
 * One listener type serves the four character-set options of the password generator and, in the
 * default kind, forwards to a Chip's listener; owner's type must match kind.
 */
public final class PassOptionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;

    public PassOptionCheckListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                PassGeneratorFragment passGeneratorFragment = (PassGeneratorFragment) this.owner;
                Checks.checkNotNullParameter("this$0", passGeneratorFragment);
                String str = passGeneratorFragment.upperCaseChars;
                // Checking appends the set and unchecking removes every occurrence of it. For
                // example "ABC" plus digits gives "ABC0123456789", and unchecking gives back
                // "ABC". If the same set was appended twice, one uncheck removes both copies.
                passGeneratorFragment.selectedCharset = z ? passGeneratorFragment.selectedCharset + str : TextUtil.replace(passGeneratorFragment.selectedCharset, str, "");
                return;
            case 1:
                PassGeneratorFragment passGeneratorFragment2 = (PassGeneratorFragment) this.owner;
                Checks.checkNotNullParameter("this$0", passGeneratorFragment2);
                String str2 = passGeneratorFragment2.lowerCaseChars;
                passGeneratorFragment2.selectedCharset = z ? passGeneratorFragment2.selectedCharset + str2 : TextUtil.replace(passGeneratorFragment2.selectedCharset, str2, "");
                return;
            case 2:
                PassGeneratorFragment passGeneratorFragment3 = (PassGeneratorFragment) this.owner;
                Checks.checkNotNullParameter("this$0", passGeneratorFragment3);
                String str3 = passGeneratorFragment3.digitChars;
                passGeneratorFragment3.selectedCharset = z ? passGeneratorFragment3.selectedCharset + str3 : TextUtil.replace(passGeneratorFragment3.selectedCharset, str3, "");
                return;
            case 3:
                PassGeneratorFragment passGeneratorFragment4 = (PassGeneratorFragment) this.owner;
                Checks.checkNotNullParameter("this$0", passGeneratorFragment4);
                String str4 = passGeneratorFragment4.specialChars;
                passGeneratorFragment4.selectedCharset = z ? passGeneratorFragment4.selectedCharset + str4 : TextUtil.replace(passGeneratorFragment4.selectedCharset, str4, "");
                return;
            default:
                // Forwards the change unchanged to the listener stored on the Chip, if one is set.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ((Chip) this.owner).q;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
        }
    }
}
