package app.speedtest;

import C3.p;

import M3.u_2;

import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;

/**
 * Coroutine body that pings the host in speedSamples and publishes the latency, rounded to an int,
 * into packetLoss.
 */
public final class UpdateLatencyCoroutine extends x3.f implements p {
    public final SpeedTestViewModel this$0;
 
    public UpdateLatencyCoroutine(SpeedTestViewModel speedTestViewModel, v3.d_2 continuation) {
        super(continuation);
        this.this$0 = speedTestViewModel;
    }

    @Override // C3.p
    public final Object g(Object ISpeedTestListener, Object continuation) {
        return ((UpdateLatencyCoroutine) a((u_2) ISpeedTestListener, (v3.d_2) continuation)).m(t3.h_2.c);
    }

    @Override
    public final v3.d_2 a(Object obj, v3.d_2 continuation) {
        return new UpdateLatencyCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object m(Object obj) {
        R0.f.w(obj);
        // pingHost blocks the coroutine while it runs, so this must be launched off the main
        // thread.
        double latency = SpeedTestViewModel.pingHost(this.this$0, (String) this.this$0.speedSamples.getValue());
        Object packetLoss = this.this$0.packetLoss.getValue();
        ((O3.k_2) packetLoss).f(new Integer(T1.a_2.M(latency)));
        return t3.h_2.c;
    }
}
