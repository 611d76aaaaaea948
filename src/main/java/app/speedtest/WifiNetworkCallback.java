/*
 * Bridges Android connectivity callbacks to the speed-test view model. When a network becomes
 * available, it posts the current WifiInfo and launches ConnectivityInitializer on the IO
 * dispatcher. When a network is lost, it launches CancelConnectionCheckCoroutine. Capability and
 * link-property changes only have their arguments checked. Both launches use the view model's
 * scope, so they are cancelled with it.
 */
package app.speedtest;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;


import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;

import androidx.lifecycle.MutableLiveData;

import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;

public final class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final SpeedTestViewModel viewModel;
 
    public WifiNetworkCallback(SpeedTestViewModel speedTestViewModel) {
        this.viewModel = speedTestViewModel;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        // These checks throw if the platform passes null. Apart from that, the callback does
        // nothing.
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(networkCapabilities, "networkCapabilities");
    }

    @Override
    public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(linkProperties, "linkProperties");
    }

    @Override
    public final void onAvailable(Network network) {
        // postValue can be called from any thread, unlike setValue. That matters because this
        // callback may arrive off the main thread.
        Intrinsics.checkNotNullParameter(network, "network");
        // Connection info is read at the moment the network appears and is pushed to wifiInfo
        // before the initializer coroutine launches.
        WifiInfo connectionInfo = this.viewModel.wifiManager.getConnectionInfo();
        ((MutableLiveData) this.viewModel.wifiInfo.getValue()).postValue(connectionInfo);
        // The coroutine is launched in the view model's scope with networkExceptionHandler combined into its
        // context, so it is cancelled with the view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), Dispatchers.getIO().plus(this.viewModel.networkExceptionHandler), CoroutineStart.DEFAULT, new ConnectivityInitializer(this.viewModel, null));
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        // EmptyCoroutineContext keeps the view model scope's main dispatcher, which the LiveData
        // setValue in CancelConnectionCheckCoroutine requires. No exception handler is added on
        // this path.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CancelConnectionCheckCoroutine(this.viewModel, null));
    }
}
