/*
 * Holds the password generator screen's views: minus and plus length controls with their length
 * text, four character-class check boxes, the generate button, the password text and two included
 * rows. The constructor stores each reference as passed. adContainer and header are both
 * InfoRowBinding, so their firstView, secondView and thirdView are either the ad frame, loading
 * text and container, or the back icon, settings icon and title, depending on which bind method
 * built them.
 */
package databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PassGeneratorBinding {
    public final ConstraintLayout root;
    public final TextView btnMinus;
    public final TextView btnPlus;
    public final CheckBox digitCheck;
    public final CheckBox lowerCheck;
    public final CheckBox specialCheck;
    public final CheckBox upperCheck;
    public final Button btnGenerate;
    public final InfoRowBinding adContainer;
    public final TextView passwordText;
    public final InfoRowBinding header;
    public final TextView lengthText;

    public PassGeneratorBinding(ConstraintLayout root, TextView btnMinus, TextView btnPlus, CheckBox digitCheck,
                                CheckBox lowerCheck, CheckBox specialCheck, CheckBox upperCheck, Button btnGenerate,
                                InfoRowBinding adContainer, TextView passwordText, InfoRowBinding header, TextView lengthText) {
        this.root = root;
        this.btnMinus = btnMinus;
        this.btnPlus = btnPlus;
        this.digitCheck = digitCheck;
        this.lowerCheck = lowerCheck;
        this.specialCheck = specialCheck;
        this.upperCheck = upperCheck;
        this.btnGenerate = btnGenerate;
        this.adContainer = adContainer;
        this.passwordText = passwordText;
        this.header = header;
        this.lengthText = lengthText;
    }
}
