/*
 * Keeps the fragment's selectedCharset in step with the character-set check boxes. Checking a box
 * appends that set's characters to the end, and unchecking removes them with a case-sensitive
 * replace. The charset's order therefore follows the order in which options were turned on.
 */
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
    /**
     * Held as Object and cast to PassGeneratorFragment in every branch; any other owner type
     * throws ClassCastException when the box changes.
     */
    public final Object owner;

    public PassOptionCheckListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // A kind outside 0 to 3 has no case, so the change is ignored.
        switch (this.kind) {
            case 0:
                PassGeneratorFragment fragmentForLower = (PassGeneratorFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragmentForLower, "this$0");
                String lowerCaseChars = fragmentForLower.lowerCaseChars;
                // Example: with only the upper-case set selected, checking lower case gives the
                // upper-case characters followed by the lower-case ones. Unchecking removes every
                // copy of the lower-case string, so a set appended twice is dropped entirely.
                // Unchecking a set that was never added leaves the charset unchanged.
                fragmentForLower.selectedCharset = isChecked ? fragmentForLower.selectedCharset + lowerCaseChars : StringsKt.replace(fragmentForLower.selectedCharset, lowerCaseChars, "", false);
                return;
            case 1:
                PassGeneratorFragment fragmentForUpper = (PassGeneratorFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragmentForUpper, "this$0");
                String upperCaseChars = fragmentForUpper.upperCaseChars;
                fragmentForUpper.selectedCharset = isChecked ? fragmentForUpper.selectedCharset + upperCaseChars : StringsKt.replace(fragmentForUpper.selectedCharset, upperCaseChars, "", false);
                return;
            case 2:
                PassGeneratorFragment fragmentForDigits = (PassGeneratorFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragmentForDigits, "this$0");
                String digitChars = fragmentForDigits.digitChars;
                fragmentForDigits.selectedCharset = isChecked ? fragmentForDigits.selectedCharset + digitChars : StringsKt.replace(fragmentForDigits.selectedCharset, digitChars, "", false);
                return;
            case 3:
                PassGeneratorFragment fragmentForSpecial = (PassGeneratorFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragmentForSpecial, "this$0");
                String specialChars = fragmentForSpecial.specialChars;
                fragmentForSpecial.selectedCharset = isChecked ? fragmentForSpecial.selectedCharset + specialChars : StringsKt.replace(fragmentForSpecial.selectedCharset, specialChars, "", false);
                return;
        }
    }
}
