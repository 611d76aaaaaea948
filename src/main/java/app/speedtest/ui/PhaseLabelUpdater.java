package app.speedtest.ui;

import com.example.wifianalyzerv2.ui.fragments.SpeedTestFragment;
import continuation.ContinuationHandle;
import core.UnitValue;
import functions.BinaryFunction;
import results.ResultChecks;
import runtime.Checks;
import suspending.SuspendBlock;

public final class PhaseLabelUpdater extends SuspendBlock implements BinaryFunction {
    /**
     * Holds the phase string passed to create; invokeSuspend casts it back to String.
     */
    public Object phase;
    public final SpeedTestFragment fragment;

    public PhaseLabelUpdater(SpeedTestFragment speedTestFragment, ContinuationHandle continuation) {
        super(continuation);
        this.fragment = speedTestFragment;
    }

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle continuation) {
        PhaseLabelUpdater phaseLabelUpdater = new PhaseLabelUpdater(this.fragment, continuation);
        phaseLabelUpdater.phase = value;
        return phaseLabelUpdater;
    }

    @Override
    public final Object apply(Object value, Object continuation) {
        // A non-String value throws ClassCastException here, before create runs.
        PhaseLabelUpdater phaseLabelUpdater = (PhaseLabelUpdater) create((String) value, (ContinuationHandle) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        phaseLabelUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        String str = (String) this.phase;
        // Only "Download" and "Upload" match, case-sensitive; any other phase, null included, gets
        // the third label.
        this.fragment.getBinding().phaseText.setText(Checks.areEqual(str, "Download") ? this.fragment.getString(2131886161) : Checks.areEqual(str, "Upload") ? this.fragment.getString(2131886346) : this.fragment.getString(2131886151));
        return UnitValue.INSTANCE;
    }
}
