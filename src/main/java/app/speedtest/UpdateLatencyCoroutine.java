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
 
    public UpdateLatencyCoroutine(SpeedTestViewModel speedTestViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = speedTestViewModel;
    }

    @Override
    public final Object invoke(Object ISpeedTestListener, Object continuation) {
        return ((UpdateLatencyCoroutine) create((CoroutineScope) ISpeedTestListener, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateLatencyCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // pingHost blocks the coroutine while it runs, so this must be launched off the main
        // thread.
        double latency = SpeedTestViewModel.pingHost(this.this$0, (String) this.this$0.speedSamples.getValue());
        Object packetLoss = this.this$0.packetLoss.getValue();
        ((MutableStateFlow) packetLoss).setValue(new Integer(MathKt.roundToInt(latency)));
        return Unit.INSTANCE;
    }
}
