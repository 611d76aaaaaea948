/*
 * Coroutine lambda that acts only when it receives true while isTestRunning is also true. The ping
 * and jitter updaters write a placeholder for values of zero or less, and this pass gives each
 * field still holding it a fallback value. A false value, or a false isTestRunning, leaves every
 * field untouched.
 */
package app.speedtest.ui;

import com.example.wifianalyzerv2.ui.fragments.SpeedTestFragment;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Replaces ping, jitter and loss values that are still "__" with fallback text.
public final class ResultPlaceholderUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create sets it from the received Boolean; a non-Boolean value throws ClassCastException.
     */
    public boolean enabled;
    public final SpeedTestFragment fragment;

    public ResultPlaceholderUpdater(SpeedTestFragment speedTestFragment, Continuation completion) {
        super(2, completion);
        this.fragment = speedTestFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ResultPlaceholderUpdater resultPlaceholderUpdater = new ResultPlaceholderUpdater(this.fragment, completion);
        boolean enabled = ((Boolean) value).booleanValue();
        resultPlaceholderUpdater.enabled = enabled;
        return resultPlaceholderUpdater;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        boolean enabled = ((Boolean) value).booleanValue();
        ResultPlaceholderUpdater resultPlaceholderUpdater = (ResultPlaceholderUpdater) create(Boolean.valueOf(enabled), (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        resultPlaceholderUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A false value does nothing, so only a true value can trigger the fallbacks.
        if (this.enabled) {
            SpeedTestFragment speedTestFragment = this.fragment;
            if (speedTestFragment.isTestRunning) {
                // Only the exact placeholder, such as "Ping\n__", counts as unset; any other text,
                // even empty, stays as it is.
                if (Intrinsics.areEqual(speedTestFragment.getBinding().pingText.getText().toString(), "Ping\n__")) {
                    // Each field is checked on its own, so ping can fall back while jitter keeps a
                    // measured value.
                    this.fragment.getBinding().pingText.setText("Ping\n999+ ms");
                }
                if (Intrinsics.areEqual(this.fragment.getBinding().jitterText.getText().toString(), "Jitter\n__")) {
                    this.fragment.getBinding().jitterText.setText("Jitter\n999+ ms");
                }
                if (Intrinsics.areEqual(this.fragment.getBinding().lossText.getText().toString(), "Loss\n__")) {
                    // Loss falls back to 0%, not to the 999+ ms used for the two timing fields.
                    this.fragment.getBinding().lossText.setText("Loss\n0%");
                }
            }
        }
        return Unit.INSTANCE;
    }
}
