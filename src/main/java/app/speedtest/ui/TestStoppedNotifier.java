package app.speedtest.ui;

import android.widget.Toast;

import com.example.wifianalyzerv2.ui.fragments.SpeedTestFragment;
import continuation.ContinuationHandle;
import core.UnitValue;
import functions.BinaryFunction;
import results.ResultChecks;
import suspending.SuspendBlock;

public final class TestStoppedNotifier extends SuspendBlock implements BinaryFunction {
    /**
     * When false, nothing happens; only true leaves the screen.
     */
    public boolean enabled;
    public final SpeedTestFragment fragment;

    public TestStoppedNotifier(SpeedTestFragment speedTestFragment, ContinuationHandle continuation) {
        super(continuation);
        this.fragment = speedTestFragment;
    }

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle continuation) {
        TestStoppedNotifier testStoppedNotifier = new TestStoppedNotifier(this.fragment, continuation);
        boolean bool = ((Boolean) value).booleanValue();
        testStoppedNotifier.enabled = bool;
        return testStoppedNotifier;
    }

    @Override
    public final Object apply(Object value, Object continuation) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        TestStoppedNotifier testStoppedNotifier = (TestStoppedNotifier) create(Boolean.valueOf(booleanValue), (ContinuationHandle) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        testStoppedNotifier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        if (this.enabled) {
            // The screen is left before the toast is built; the toast still takes the fragment's
            // context and string.
            this.fragment.onBackPressed();
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.fragment.getContext(), this.fragment.getString(2131886335), 0).show();
        }
        return UnitValue.INSTANCE;
    }
}
