/*
 * Gets a latency value from the view model's static pingHost helper and stores it, rounded, in the
 * pingMs flow. invoke builds a fresh instance through create and runs invokeSuspend, which does
 * not suspend and returns once pingHost returns.
 */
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
 * Coroutine body that pings the host in pingHostName and publishes the latency, rounded to an int,
 * into pingMs.
 */
public final class UpdateLatencyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SpeedTestViewModel viewModel;
 
    public UpdateLatencyCoroutine(SpeedTestViewModel speedTestViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = speedTestViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateLatencyCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateLatencyCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The host is read from pingHostName at this moment, so a later change to it does not
        // affect this run.
        double latency = SpeedTestViewModel.pingHost(this.viewModel, (String) this.viewModel.pingHostName.getValue());
        // roundToInt rounds halves upward, so 12.5 becomes 13 and 12.4 becomes 12. A NaN latency
        // makes it throw IllegalArgumentException.
        Object pingMs = this.viewModel.pingMs.getValue();
        ((MutableStateFlow) pingMs).setValue(new Integer(MathKt.roundToInt(latency)));
        return Unit.INSTANCE;
    }
}
