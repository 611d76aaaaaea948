/*
 * A coroutine body that reads the device's current Wi-Fi connection from the view model's
 * wifiManager. It posts that connection, or null when there is none, into the view model's
 * wifiInfo LiveData. It then launches ConnectedWifiJob on the IO dispatcher in the view model's
 * scope. There is no suspension point, so the whole body runs in one pass.
 */
package app.speedtest;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.net.wifi.WifiInfo;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;

public final class ConnectedWifiLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SpeedTestViewModel viewModel;

    public ConnectedWifiLoader(SpeedTestViewModel speedTestViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = speedTestViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ConnectedWifiLoader(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance bound to the given continuation and runs its body straight away.
        // It returns Unit rather than the body's result.
        ConnectedWifiLoader coroutine = (ConnectedWifiLoader) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SpeedTestViewModel speedTestViewModel = this.viewModel;
        Log.i(speedTestViewModel.logTag, "getConnectedWifi: ");
        // The value is read each time the coroutine runs, so it always reflects the connection at
        // that moment.
        WifiInfo connectionInfo = speedTestViewModel.wifiManager.getConnectionInfo();
        int networkId = connectionInfo.getNetworkId();
        Lazy wifiInfo = speedTestViewModel.wifiInfo;
        // A negative network id means no network is connected
        if (networkId < 0) {
            ((MutableLiveData) wifiInfo.getValue()).postValue(null);
        } else {
            ((MutableLiveData) wifiInfo.getValue()).postValue(connectionInfo);
        }
        // The follow-up job is launched only after the LiveData update has been posted. It runs in
        // viewModelScope, so it is cancelled along with the view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(speedTestViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ConnectedWifiJob(speedTestViewModel, null));
        return Unit.INSTANCE;
    }
}
