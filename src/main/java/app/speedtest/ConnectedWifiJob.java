/*
 * Runs as a coroutine body with no suspension point. Each run builds a network request limited to
 * the Wi-Fi transport and registers the view model's callback for it with the connectivity
 * manager. create copies the view model into a fresh instance for each start, and invoke chains
 * create with invokeSuspend, so the scope argument is only cast and never read.
 */
package app.speedtest;

import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that registers the view model's Wi-Fi network callback; the test starts when
 * the network is available.
 */
public final class ConnectedWifiJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SpeedTestViewModel viewModel;

    public ConnectedWifiJob(SpeedTestViewModel speedTestViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = speedTestViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ConnectedWifiJob(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ConnectedWifiJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before anything is registered.
        ResultKt.throwOnFailure(result);
        NetworkRequest request = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build();
        // The callback comes out of the view model's lazy holder, so each registration passes
        // whatever instance that holder has built.
        this.viewModel.connectivityManager.registerNetworkCallback(request, (WifiNetworkCallback) this.viewModel.networkCallback.getValue());
        return Unit.INSTANCE;
    }
}
