package app.speedtest;

import M3.E_2;
import M3.w_2;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;

import androidx.lifecycle.C_2;
import androidx.lifecycle.W_2;

import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;

/**
 * Network callback that mirrors Wi-Fi availability into the view model. The capability and link
 * callbacks only check their arguments for null.
 */
public final class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final SpeedTestViewModel this$0;
 
    public WifiNetworkCallback(SpeedTestViewModel speedTestViewModel) {
        this.this$0 = speedTestViewModel;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        D3.i.e("network", network);
        D3.i.e("networkCapabilities", networkCapabilities);
    }

    @Override
    public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        D3.i.e("network", network);
        D3.i.e("linkProperties", linkProperties);
    }

    @Override
    public final void onAvailable(Network network) {
        D3.i.e("network", network);
        // Connection info is read at the moment the network appears and is pushed to pingLog
        // before the initializer coroutine launches.
        WifiInfo connectionInfo = this.this$0.wifiManager.getConnectionInfo();
        ((C_2) this.this$0.pingLog.getValue()).f(connectionInfo);
        // The coroutine is launched in the view model's scope with speedListener combined into its
        // context, so it is cancelled with the view model.
        w_2.k(W_2.i(this.this$0), V1.h_2.M(E_2.b, this.this$0.speedListener), new ConnectivityInitializer(this.this$0, null), 2);
    }

    @Override
    public final void onLost(Network network) {
        D3.i.e("network", network);
        // Cleanup is done in a coroutine rather than directly in this callback, which the system
        // invokes on its own thread.
        w_2.k(W_2.i(this.this$0), null, new CancelConnectionCheckCoroutine(this.this$0, null), 3);
    }
}
