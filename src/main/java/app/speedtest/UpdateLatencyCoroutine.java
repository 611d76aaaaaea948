package app.speedtest;

import kotlin.math.MathKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;

/**
 * Coroutine body that pings the host in speedSamples and publishes the latency, rounded to an int,
 * into packetLoss.
 */
public final class UpdateLatencyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SpeedTestViewModel this$0;
 
    public UpdateLatencyCoroutine(SpeedTestViewModel speedTestViewModel, Continuation completion) {
        super(2, completion);
        this.this$0 = speedTestViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateLatencyCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateLatencyCoroutine(this.this$0, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // pingHost blocks the coroutine while it runs, so this must be launched off the main
        // thread.
        double latency = SpeedTestViewModel.pingHost(this.this$0, (String) this.this$0.speedSamples.getValue());
        Object packetLoss = this.this$0.packetLoss.getValue();
        ((MutableStateFlow) packetLoss).setValue(new Integer(MathKt.roundToInt(latency)));
        return Unit.INSTANCE;
    }
}
