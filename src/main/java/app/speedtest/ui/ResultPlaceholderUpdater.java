package app.speedtest.ui;

import com.example.wifianalyzerv2.ui.fragments.SpeedTestFragment;
import continuation.ContinuationHandle;
import core.UnitValue;
import functions.BinaryFunction;
import results.ResultChecks;
import runtime.Checks;
import suspending.SuspendBlock;

// Replaces ping, jitter and loss values that are still "__" with fallback text.
public final class ResultPlaceholderUpdater extends SuspendBlock implements BinaryFunction {
    /**
     * Set from the flow value by create; when false, invokeSuspend changes nothing.
     */
    public boolean enabled;
    public final SpeedTestFragment fragment;

    public ResultPlaceholderUpdater(SpeedTestFragment speedTestFragment, ContinuationHandle continuation) {
        super(continuation);
        this.fragment = speedTestFragment;
    }

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle continuation) {
        // Every emission gets a fresh instance, so the flag of one value never leaks into the
        // next.
        ResultPlaceholderUpdater resultPlaceholderUpdater = new ResultPlaceholderUpdater(this.fragment, continuation);
        boolean bool = ((Boolean) value).booleanValue();
        resultPlaceholderUpdater.enabled = bool;
        return resultPlaceholderUpdater;
    }

    @Override
    public final Object apply(Object value, Object continuation) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        ResultPlaceholderUpdater resultPlaceholderUpdater = (ResultPlaceholderUpdater) create(Boolean.valueOf(booleanValue), (ContinuationHandle) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        resultPlaceholderUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result is a failure, before any view is touched.
        ResultChecks.throwOnFailure(result);
        if (this.enabled) {
            SpeedTestFragment speedTestFragment = this.fragment;
            // Fallbacks are written only while the test runs; the per-value updaters write nothing
            // in that state.
            if (speedTestFragment.isTestRunning) {
                // Only the exact text "__" counts as unset; any other text, even empty, stays as
                // it is.
                if (Checks.areEqual(speedTestFragment.getBinding().pingText.getText().toString(), "__")) {
                    this.fragment.getBinding().pingText.setText("999+ ms");
                }
                if (Checks.areEqual(this.fragment.getBinding().jitterText.getText().toString(), "__")) {
                    this.fragment.getBinding().jitterText.setText("999+ ms");
                }
                if (Checks.areEqual(this.fragment.getBinding().lossText.getText().toString(), "__")) {
                    // Loss gets "0%" rather than "999+" because an unreported loss is shown as
                    // none lost.
                    this.fragment.getBinding().lossText.setText("0%");
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}
