package app.speedtest.ui;

import com.example.wifianalyzerv2.ui.fragments.SpeedTestFragment;
import continuation.ContinuationHandle;
import core.UnitValue;
import functions.BinaryFunction;
import results.ResultChecks;
import suspending.SuspendBlock;

public final class LossTextUpdater extends SuspendBlock implements BinaryFunction {
    /**
     * The loss text as given, already formatted by the sender; it is shown without parsing.
     */
    public Object loss;
    public final SpeedTestFragment fragment;

    public LossTextUpdater(SpeedTestFragment speedTestFragment, ContinuationHandle continuation) {
        super(continuation);
        this.fragment = speedTestFragment;
    }

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle continuation) {
        LossTextUpdater lossTextUpdater = new LossTextUpdater(this.fragment, continuation);
        lossTextUpdater.loss = value;
        return lossTextUpdater;
    }

    @Override
    public final Object apply(Object value, Object continuation) {
        LossTextUpdater lossTextUpdater = (LossTextUpdater) create((String) value, (ContinuationHandle) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        lossTextUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        // Shown unchanged, e.g. "2%" becomes "Loss\n2%"; a null string shows as "null".
        String str = (String) this.loss;
        SpeedTestFragment speedTestFragment = this.fragment;
        // As with ping and jitter, nothing is written while the test runs.
        if (!speedTestFragment.isTestRunning) {
            this.fragment.getBinding().lossText.setText("Loss\n" + str);
        }
        return UnitValue.INSTANCE;
    }
}
