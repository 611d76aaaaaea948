/*
 * Coroutine lambda that maps a phase name to a localized label on the fragment's phaseText. Unlike
 * the result updaters here, it does not check isTestRunning, so every value it receives is shown.
 */
package app.speedtest.ui;

import com.example.wifianalyzerv2.ui.fragments.SpeedTestFragment;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PhaseLabelUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Held as an Object; invoke first casts it to String, so a non-String value fails with
     * ClassCastException.
     */
    public Object phase;
    public final SpeedTestFragment fragment;

    public PhaseLabelUpdater(SpeedTestFragment speedTestFragment, Continuation completion) {
        super(2, completion);
        this.fragment = speedTestFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PhaseLabelUpdater phaseLabelUpdater = new PhaseLabelUpdater(this.fragment, completion);
        phaseLabelUpdater.phase = value;
        return phaseLabelUpdater;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        PhaseLabelUpdater phaseLabelUpdater = (PhaseLabelUpdater) create((String) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        phaseLabelUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String phase = (String) this.phase;
        // Intrinsics.areEqual is null-safe and case-sensitive. Download and Upload each pick their
        // own string resource, and any other value falls through to the third, including null or a
        // lowercase download.
        this.fragment.getBinding().phaseText.setText(Intrinsics.areEqual(phase, "Download") ? this.fragment.getString(2131886161) : Intrinsics.areEqual(phase, "Upload") ? this.fragment.getString(2131886346) : this.fragment.getString(2131886151));
        return Unit.INSTANCE;
    }
}
