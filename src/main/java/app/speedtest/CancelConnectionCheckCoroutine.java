package app.speedtest;

import C3.p;

import M3.u_2;

import androidx.lifecycle.C_2;

import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;

/**
 * Coroutine body run when the network is lost. It clears the stored connection info and raises
 * latencyCache.
 */
public final class CancelConnectionCheckCoroutine extends x3.f implements p {
    public final SpeedTestViewModel $viewModel;
 
    public CancelConnectionCheckCoroutine(SpeedTestViewModel speedTestViewModel, v3.d_2 continuation) {
        super(continuation);
        this.$viewModel = speedTestViewModel;
    }

    @Override
    public final v3.d_2 a(Object obj, v3.d_2 continuation) {
        return new CancelConnectionCheckCoroutine(this.$viewModel, continuation);
    }
    @Override // C3.p
    public final Object g(Object ISpeedTestListener, Object continuation) {
        return ((CancelConnectionCheckCoroutine) a((u_2) ISpeedTestListener, (v3.d_2) continuation)).m(t3.h_2.c);
    }
    @Override
    public final Object m(Object obj) {
        R0.f.w(obj);
        ((C_2) this.$viewModel.pingLog.getValue()).g(null);
        ((O3.k_2) this.$viewModel.latencyCache.getValue()).f(Boolean.TRUE);
        return t3.h_2.c;
    }
}
