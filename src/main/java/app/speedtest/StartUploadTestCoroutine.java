package app.speedtest;

import C3.p;

import M3.u_2;

import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;

import speedclient.UploadTask;

/**
 * Coroutine body that switches the UI flows to the upload phase and starts an UploadTask on the
 * raw server URL.
 */
public final class StartUploadTestCoroutine extends x3.f implements p {
    public final SpeedTestViewModel $viewModel;
 
    public StartUploadTestCoroutine(SpeedTestViewModel speedTestViewModel, v3.d_2 continuation) {
        super(continuation);
        this.$viewModel = speedTestViewModel;
    }

    @Override
    public final v3.d_2 a(Object obj, v3.d_2 continuation) {
        return new StartUploadTestCoroutine(this.$viewModel, continuation);
    }
    @Override // C3.p
    public final Object g(Object ISpeedTestListener, Object continuation) {
        return ((StartUploadTestCoroutine) a((u_2) ISpeedTestListener, (v3.d_2) continuation)).m(t3.h_2.c);
    }
    @Override
    public final Object m(Object obj) {
        R0.f.w(obj);
        ((O3.k_2) this.$viewModel.downloadSpeed.getValue()).f(Boolean.FALSE);
        ((O3.k_2) this.$viewModel.signalLevel.getValue()).f(Boolean.FALSE);
        ((O3.k_2) this.$viewModel.jitterResult.getValue()).f("Upload");
        this.$viewModel.uploadJob = new SpeedTestErrorListener(this.$viewModel);
        String url = this.$viewModel.serverUrl;
        SpeedTestErrorListener listener = this.$viewModel.uploadJob;
        UploadTask uploadTask = new UploadTask();
        uploadTask.speed = 0.0;
        uploadTask.url = url;
        uploadTask.listener = listener;
        // The task is stored before start() so that a reset can reach it even if starting fails.
        this.$viewModel.wifiScanJob = uploadTask;
        try {
            uploadTask.start();
        } catch (IllegalThreadStateException unused) {
            ((O3.k_2) this.$viewModel.latencyCache.getValue()).f(Boolean.TRUE);
        }
        return t3.h_2.c;
    }
}
