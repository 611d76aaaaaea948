/*
 * Builds a coroutine lambda that the Wi-Fi callback launches. create makes a fresh instance bound
 * to the same view model, invoke casts its two arguments and runs invokeSuspend on that new
 * instance, and invokeSuspend writes both fields in one step without suspending.
 */
package app.speedtest;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.MutableLiveData;

import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;

/**
 * Coroutine body run when the network is lost. It clears the stored connection info and raises
 * testStopped.
 */
public final class CancelConnectionCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SpeedTestViewModel viewModel;
 
    public CancelConnectionCheckCoroutine(SpeedTestViewModel speedTestViewModel, Continuation completion) {
        // Arity 2 matches Function2, because the coroutine receives a scope and a continuation.
        super(2, completion);
        this.viewModel = speedTestViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CancelConnectionCheckCoroutine(this.viewModel, completion);
    }
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CancelConnectionCheckCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // This rethrows when the resumed result carries a failure. The LiveData setValue that
        // follows must run on the main thread, which WifiNetworkCallback supplies by launching
        // with the view model scope's own dispatcher.
        ResultKt.throwOnFailure(result);
        ((MutableLiveData) this.viewModel.wifiInfo.getValue()).setValue(null);
        ((MutableStateFlow) this.viewModel.testStopped.getValue()).setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
