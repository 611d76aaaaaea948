/*
 * Coroutine lambda that, on receiving true, calls the fragment's onBackPressed and then shows a
 * short toast with a string resource. A false value does nothing, and the fragment's state is not
 * checked first.
 */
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
     * create sets it from the received Boolean; a non-Boolean value throws ClassCastException.
     */
    public boolean enabled;
    public final SpeedTestFragment fragment;

    public TestStoppedNotifier(SpeedTestFragment speedTestFragment, Continuation completion) {
        super(2, completion);
        this.fragment = speedTestFragment;
    }

    /**
     * Each call yields a fresh instance that shares the same fragment, so repeated values each get
     * their own flag.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        TestStoppedNotifier testStoppedNotifier = new TestStoppedNotifier(this.fragment, completion);
        boolean enabled = ((Boolean) value).booleanValue();
        testStoppedNotifier.enabled = enabled;
        return testStoppedNotifier;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        boolean enabled = ((Boolean) value).booleanValue();
        TestStoppedNotifier testStoppedNotifier = (TestStoppedNotifier) create(Boolean.valueOf(enabled), (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        testStoppedNotifier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Only true acts, so every true received triggers another back press and another toast.
        if (this.enabled) {
            this.fragment.onBackPressed();
            // The toast comes after the back press and uses the fragment's context and string
            // resource, shown for Toast.LENGTH_SHORT.
            Toast.makeText(this.fragment.getContext(), this.fragment.getString(2131886335), Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
