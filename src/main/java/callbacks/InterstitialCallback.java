/*
 * Receives the interstitial's outcome code. Only the code 1 writes a new password into the
 * binding's text field; every other code leaves the field unchanged.
 */
package callbacks;

import com.example.wifianalyzerv2.ui.fragments.PassGeneratorFragment;

import databinding.PassGeneratorBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Interstitial callback of the generate button: on 1 a new password of the chosen length is shown.
 */
public final class InterstitialCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final PassGeneratorBinding binding;
    public final PassGeneratorFragment fragment;

    public InterstitialCallback(PassGeneratorBinding binding, PassGeneratorFragment fragment) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object value) {
        if (((Number) value).intValue() == 1) {
            // The chosen length is passed as both arguments of generatePassword.
            binding.passwordText.setText(fragment.generatePassword(fragment.passwordLength, fragment.passwordLength));
        }
        return Unit.INSTANCE;
    }
}
