package app.speedtest;

import C3.p;

import M3.E_2;
import M3.u_2;
import M3.w_2;

import android.net.wifi.WifiInfo;
import android.util.Log;

import androidx.lifecycle.C_2;
import androidx.lifecycle.W_2;

import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;

public final class ConnectedWifiLoader extends x3.f implements p {
    public final SpeedTestViewModel viewModel;

    public ConnectedWifiLoader(SpeedTestViewModel speedTestViewModel, v3.d_2 completion) {
        super(completion);
        this.viewModel = speedTestViewModel;
    }

    @Override
    public final v3.d_2 a(Object obj, v3.d_2 completion) {
        ConnectedWifiLoader coroutine = new ConnectedWifiLoader(this.viewModel, completion);
        return coroutine;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        ConnectedWifiLoader coroutine = (ConnectedWifiLoader) a((u_2) obj, (v3.d_2) obj2);
        t3.h_2 unit = t3.h_2.c;
        coroutine.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object obj) {
        R0.f.w(obj);
        SpeedTestViewModel speedTestViewModel = this.viewModel;
        Log.i(speedTestViewModel.logTag, "getConnectedWifi: ");
        WifiInfo connectionInfo = speedTestViewModel.wifiManager.getConnectionInfo();
        // A negative network id means the device has no connected network, so a null value is
        // published instead of the connection info.
        int networkId = connectionInfo.getNetworkId();
        t3.g_2 pingLog = speedTestViewModel.pingLog;
        // A negative network id means no network is connected
        if (networkId < 0) {
            ((C_2) pingLog.getValue()).f(null);
        } else {
            ((C_2) pingLog.getValue()).f(connectionInfo);
        }
        // The follow-up job runs in the view model's scope, whether or not a network was found.
        w_2.k(W_2.i(speedTestViewModel), E_2.b, new ConnectedWifiJob(speedTestViewModel, null), 2);
        return t3.h_2.c;
    }
}
