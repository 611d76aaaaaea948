package app.speedtest.ui;

import kotlin.text.StringsKt;

import android.widget.CompoundButton;

import com.example.wifianalyzerv2.ui.fragments.PassGeneratorFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener type serves the four character-set options of the password generator; kind 0 is
 * the lower-case box, 1 upper case, 2 digits and 3 symbols.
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
                Intrinsics.checkNotNullParameter(passGeneratorFragment, "this$0");
                String str = passGeneratorFragment.lowerCaseChars;
                // Checking appends the set and unchecking removes every occurrence of it. For
                // example "ABC" plus digits gives "ABC0123456789", and unchecking gives back
                // "ABC". If the same set was appended twice, one uncheck removes both copies.
                passGeneratorFragment.selectedCharset = z ? passGeneratorFragment.selectedCharset + str : StringsKt.replace(passGeneratorFragment.selectedCharset, str, "", false);
                return;
            case 1:
                PassGeneratorFragment passGeneratorFragment2 = (PassGeneratorFragment) this.owner;
                Intrinsics.checkNotNullParameter(passGeneratorFragment2, "this$0");
                String str2 = passGeneratorFragment2.upperCaseChars;
                passGeneratorFragment2.selectedCharset = z ? passGeneratorFragment2.selectedCharset + str2 : StringsKt.replace(passGeneratorFragment2.selectedCharset, str2, "", false);
                return;
            case 2:
                PassGeneratorFragment passGeneratorFragment3 = (PassGeneratorFragment) this.owner;
                Intrinsics.checkNotNullParameter(passGeneratorFragment3, "this$0");
                String str3 = passGeneratorFragment3.digitChars;
                passGeneratorFragment3.selectedCharset = z ? passGeneratorFragment3.selectedCharset + str3 : StringsKt.replace(passGeneratorFragment3.selectedCharset, str3, "", false);
                return;
            case 3:
                PassGeneratorFragment passGeneratorFragment4 = (PassGeneratorFragment) this.owner;
                Intrinsics.checkNotNullParameter(passGeneratorFragment4, "this$0");
                String str4 = passGeneratorFragment4.specialChars;
                passGeneratorFragment4.selectedCharset = z ? passGeneratorFragment4.selectedCharset + str4 : StringsKt.replace(passGeneratorFragment4.selectedCharset, str4, "", false);
                return;
        }
    }
}
