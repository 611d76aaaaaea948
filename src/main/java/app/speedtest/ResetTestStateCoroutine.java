package app.speedtest;

import C3.p;

import M3.u_2;

import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;

import net.dalvetix.DownloadTask;
import speedclient.UploadTask;

/**
 * Coroutine body that detaches the running tasks and returns every UI flow to its idle value.
 */
public final class ResetTestStateCoroutine extends x3.f implements p {
    public final SpeedTestViewModel $viewModel;
 
    public ResetTestStateCoroutine(SpeedTestViewModel speedTestViewModel, v3.d_2 continuation) {
        super(continuation);
        this.$viewModel = speedTestViewModel;
    }

    @Override
    public final v3.d_2 a(Object obj, v3.d_2 continuation) {
        return new ResetTestStateCoroutine(this.$viewModel, continuation);
    }
    @Override // C3.p
    public final Object g(Object ISpeedTestListener, Object continuation) {
        return ((ResetTestStateCoroutine) a((u_2) ISpeedTestListener, (v3.d_2) continuation)).m(t3.h_2.c);
    }
    @Override
    public final Object m(Object obj) {
        R0.f.w(obj);
        // The listener is cleared before the reference is dropped, so callbacks from a thread that
        // is still running no longer reach the view model.
        DownloadTask downloadTask = this.$viewModel.pingJob;
        if (downloadTask != null) {
            downloadTask.listener = null;
        }
        this.$viewModel.pingJob = null;
        this.$viewModel.downloadJob = null;
        UploadTask uploadTask = this.$viewModel.wifiScanJob;
        if (uploadTask != null) {
            uploadTask.listener = null;
        }
        this.$viewModel.wifiScanJob = null;
        ((O3.k_2) this.$viewModel.cancelSignal.getValue()).f(Boolean.TRUE);
        ((O3.k_2) this.$viewModel.uploadSpeed.getValue()).f(new Double(0.0d));
        ((O3.k_2) this.$viewModel.retryCount.getValue()).f(new Double(0.0d));
        ((O3.k_2) this.$viewModel.getDownloadResult()).f(Boolean.TRUE);
        ((O3.k_2) this.$viewModel.getUploadResult()).f(Boolean.FALSE);
        ((O3.k_2) this.$viewModel.jitterResult.getValue()).f("");
        ((O3.k_2) this.$viewModel.getPingResult()).f(Boolean.FALSE);
        ((O3.k_2) this.$viewModel.packetLoss.getValue()).f(new Integer(0));
        ((O3.k_2) this.$viewModel.serverList.getValue()).f(new Integer(0));
        ((O3.k_2) this.$viewModel.timeoutValue.getValue()).f("__");
        ((O3.k_2) this.$viewModel.bufferSize.getValue()).f(Boolean.FALSE);
        ((O3.k_2) this.$viewModel.sampleWindow.getValue()).f(Boolean.FALSE);
        ((O3.k_2) this.$viewModel.signalLevel.getValue()).f(Boolean.FALSE);
        ((O3.k_2) this.$viewModel.linkSpeed.getValue()).f(Boolean.FALSE);
        // References are cleared again at the end, so nothing that ran during the flow updates
        // above survives the reset.
        this.$viewModel.speedTestRunner = null;
        this.$viewModel.seenServers = null;
        this.$viewModel.pingJob = null;
        this.$viewModel.downloadJob = null;
        this.$viewModel.wifiScanJob = null;
        this.$viewModel.uploadJob = null;
        return t3.h_2.c;
    }
}
