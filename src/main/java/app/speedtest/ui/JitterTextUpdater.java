/*
 * Coroutine lambda that shows a jitter value in milliseconds on the fragment's jitterText. invoke
 * creates a copy holding the value and runs invokeSuspend at once. That body writes nothing while
 * isTestRunning is true; otherwise it shows a zero-padded value for positive input, or the
 * "Jitter\n__" placeholder.
 */
package app.speedtest.ui;

import com.example.wifianalyzerv2.ui.fragments.SpeedTestFragment;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class JitterTextUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create and read only in invokeSuspend.
     */
    public int jitterMs;
    public final SpeedTestFragment fragment;

    public JitterTextUpdater(SpeedTestFragment speedTestFragment, Continuation completion) {
        super(2, completion);
        this.fragment = speedTestFragment;
    }

    /**
     * Input that is not a Number throws ClassCastException; intValue truncates a Number, so 4.9
     * becomes 4.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        JitterTextUpdater jitterTextUpdater = new JitterTextUpdater(this.fragment, completion);
        int jitterMs = ((Number) value).intValue();
        jitterTextUpdater.jitterMs = jitterMs;
        return jitterTextUpdater;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        int jitterMs = ((Number) value).intValue();
        JitterTextUpdater jitterTextUpdater = (JitterTextUpdater) create(Integer.valueOf(jitterMs), (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        jitterTextUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        int jitterMs = this.jitterMs;
        SpeedTestFragment speedTestFragment = this.fragment;
        // Returns before touching the view, so values that arrive while the flag is true are
        // dropped, not queued.
        if (speedTestFragment.isTestRunning) {
            return Unit.INSTANCE;
        }
        if (jitterMs > 0) {
            // single-digit values get a leading zero
            if (String.valueOf(jitterMs).length() > 1) {
                this.fragment.getBinding().jitterText.setText("Jitter\n" + this.jitterMs + " ms");
            } else {
                // Example: 7 is one character long, so the text becomes Jitter, a line break, then
                // 07 ms; 15 shows as 15 ms.
                this.fragment.getBinding().jitterText.setText("Jitter\n0" + this.jitterMs + " ms");
            }
        } else {
            // Zero and negative values both end here; ResultPlaceholderUpdater looks for this
            // exact text and replaces it with 999+ ms.
            speedTestFragment.getBinding().jitterText.setText("Jitter\n__");
        }
        return Unit.INSTANCE;
    }
}
