/*
 * Coroutine lambda that writes a loss string to the fragment's lossText under a Loss heading, but
 * only while isTestRunning is false. The value is used as ready-made text; no number formatting or
 * unit is added.
 */
package app.speedtest.ui;

import com.example.wifianalyzerv2.ui.fragments.SpeedTestFragment;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LossTextUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create stores it as an Object, and it is cast to String only when read.
     */
    public Object loss;
    public final SpeedTestFragment fragment;

    public LossTextUpdater(SpeedTestFragment speedTestFragment, Continuation completion) {
        super(2, completion);
        this.fragment = speedTestFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LossTextUpdater lossTextUpdater = new LossTextUpdater(this.fragment, completion);
        lossTextUpdater.loss = value;
        return lossTextUpdater;
    }

    /**
     * The String cast makes any non-String value throw ClassCastException before a copy is
     * created.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        LossTextUpdater lossTextUpdater = (LossTextUpdater) create((String) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lossTextUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String lossText = (String) this.loss;
        SpeedTestFragment speedTestFragment = this.fragment;
        if (!speedTestFragment.isTestRunning) {
            // A null value passes the casts and shows as Loss followed by null, because of string
            // concatenation.
            this.fragment.getBinding().lossText.setText("Loss\n" + lossText);
        }
        return Unit.INSTANCE;
    }
}
