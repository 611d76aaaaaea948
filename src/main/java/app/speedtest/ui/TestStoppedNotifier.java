package app.speedtest.ui;

import android.widget.Toast;

import com.example.wifianalyzerv2.ui.fragments.SpeedTestFragment;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TestStoppedNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * When false, nothing happens; only true leaves the screen.
     */
    public boolean enabled;
    public final SpeedTestFragment fragment;

    public TestStoppedNotifier(SpeedTestFragment speedTestFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = speedTestFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        TestStoppedNotifier testStoppedNotifier = new TestStoppedNotifier(this.fragment, continuation);
        boolean bool = ((Boolean) value).booleanValue();
        testStoppedNotifier.enabled = bool;
        return testStoppedNotifier;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        TestStoppedNotifier testStoppedNotifier = (TestStoppedNotifier) create(Boolean.valueOf(booleanValue), (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        testStoppedNotifier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.enabled) {
            // The screen is left before the toast is built; the toast still takes the fragment's
            // context and string.
            this.fragment.onBackPressed();
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.fragment.getContext(), this.fragment.getString(2131886335), 0).show();
        }
        return Unit.INSTANCE;
    }
}
