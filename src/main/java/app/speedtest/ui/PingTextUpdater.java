package app.speedtest.ui;

import com.example.wifianalyzerv2.ui.fragments.SpeedTestFragment;
import continuation.ContinuationHandle;
import core.UnitValue;
import functions.BinaryFunction;
import results.ResultChecks;
import suspending.SuspendBlock;

public final class PingTextUpdater extends SuspendBlock implements BinaryFunction {
    /**
     * Ping in whole milliseconds, truncated from the incoming Number by intValue().
     */
    public int pingMs;
    public final SpeedTestFragment fragment;

    public PingTextUpdater(SpeedTestFragment speedTestFragment, ContinuationHandle continuation) {
        super(continuation);
        this.fragment = speedTestFragment;
    }

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle continuation) {
        PingTextUpdater pingTextUpdater = new PingTextUpdater(this.fragment, continuation);
        int intValue = ((Number) value).intValue();
        pingTextUpdater.pingMs = intValue;
        return pingTextUpdater;
    }

    @Override
    public final Object apply(Object value, Object continuation) {
        int intValue = ((Number) value).intValue();
        PingTextUpdater pingTextUpdater = (PingTextUpdater) create(Integer.valueOf(intValue), (ContinuationHandle) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        pingTextUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before the label is touched.
        ResultChecks.throwOnFailure(result);
        int i = this.pingMs;
        SpeedTestFragment speedTestFragment = this.fragment;
        // While the test runs this updater writes nothing, leaving the label to the placeholder
        // logic.
        if (speedTestFragment.isTestRunning) {
            return UnitValue.INSTANCE;
        }
        // Zero and negative values show "__", which the placeholder updater later looks for.
        if (i > 0) {
            // single-digit values get a leading zero
            if (String.valueOf(i).length() > 1) {
                // Two or more digits go as they are, e.g. 42 gives "Ping\n42 ms"; 7 gives
                // "Ping\n07 ms".
                this.fragment.getBinding().pingText.setText("Ping\n" + this.pingMs + " ms");
            } else {
                this.fragment.getBinding().pingText.setText("Ping\n0" + this.pingMs + " ms");
            }
        } else {
            speedTestFragment.getBinding().pingText.setText("Ping\n__");
        }
        return UnitValue.INSTANCE;
    }
}
