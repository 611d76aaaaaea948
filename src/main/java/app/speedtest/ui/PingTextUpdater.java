/*
 * Coroutine lambda that shows a ping value in milliseconds on the fragment's pingText. It follows
 * the same path as the jitter updater: a fresh copy holds the value, nothing is written while
 * isTestRunning is true, and positive values are zero-padded to two digits while others show the
 * placeholder.
 */
package app.speedtest.ui;

import com.example.wifianalyzerv2.ui.fragments.SpeedTestFragment;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PingTextUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create and read only in invokeSuspend.
     */
    public int pingMs;
    public final SpeedTestFragment fragment;

    public PingTextUpdater(SpeedTestFragment speedTestFragment, Continuation completion) {
        super(2, completion);
        this.fragment = speedTestFragment;
    }

    /**
     * Input that is not a Number throws ClassCastException; intValue truncates, so 12.8 becomes
     * 12.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        PingTextUpdater pingTextUpdater = new PingTextUpdater(this.fragment, completion);
        int pingMs = ((Number) value).intValue();
        pingTextUpdater.pingMs = pingMs;
        return pingTextUpdater;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        int pingMs = ((Number) value).intValue();
        PingTextUpdater pingTextUpdater = (PingTextUpdater) create(Integer.valueOf(pingMs), (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        pingTextUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        int pingMs = this.pingMs;
        SpeedTestFragment speedTestFragment = this.fragment;
        if (speedTestFragment.isTestRunning) {
            return Unit.INSTANCE;
        }
        if (pingMs > 0) {
            // single-digit values get a leading zero
            if (String.valueOf(pingMs).length() > 1) {
                this.fragment.getBinding().pingText.setText("Ping\n" + this.pingMs + " ms");
            } else {
                // Example: 9 gives Ping, a line break, then 09 ms; 120 is at least two digits long
                // and shows as 120 ms.
                this.fragment.getBinding().pingText.setText("Ping\n0" + this.pingMs + " ms");
            }
        } else {
            // Covers 0 and negative values; ResultPlaceholderUpdater replaces exactly this text
            // with 999+ ms.
            speedTestFragment.getBinding().pingText.setText("Ping\n__");
        }
        return Unit.INSTANCE;
    }
}
