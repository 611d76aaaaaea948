package app.speedtest;

import C3.p;

import M3.u_2;

import android.util.Log;

import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;

import java.util.Collection;

import javax.net.ssl.TrustManager;

import net.dalvetix.DownloadTask;
import net.dalvetix.SecureTrustManager;

/**
 * Coroutine body that resets the view model's state flows to a fresh download state, then builds
 * and starts a DownloadTask against the server URL with its last path segment stripped.
 */
public final class StartDownloadTestCoroutine extends x3.f implements p {
    public final SpeedTestViewModel $viewModel;
 
    public StartDownloadTestCoroutine(SpeedTestViewModel speedTestViewModel, v3.d_2 continuation) {
        super(continuation);
        this.$viewModel = speedTestViewModel;
    }

    @Override
    public final v3.d_2 a(Object obj, v3.d_2 continuation) {
        return new StartDownloadTestCoroutine(this.$viewModel, continuation);
    }
    @Override // C3.p
    public final Object g(Object ISpeedTestListener, Object continuation) {
        return ((StartDownloadTestCoroutine) a((u_2) ISpeedTestListener, (v3.d_2) continuation)).m(t3.h_2.c);
    }
    @Override
    public final Object m(Object obj) {
        R0.f.w(obj);
        Log.i("speed_test_vm_tags", "startDownloadTest: ");
        ((O3.k_2) this.$viewModel.getUploadResult()).f(Boolean.FALSE);
        ((O3.k_2) this.$viewModel.getPingResult()).f(Boolean.FALSE);
        ((O3.k_2) this.$viewModel.bufferSize.getValue()).f(Boolean.FALSE);
        ((O3.k_2) this.$viewModel.sampleWindow.getValue()).f(Boolean.FALSE);
        ((O3.k_2) this.$viewModel.cancelSignal.getValue()).f(Boolean.FALSE);
        ((O3.k_2) this.$viewModel.packetLoss.getValue()).f(new Integer(0));
        ((O3.k_2) this.$viewModel.serverList.getValue()).f(new Integer(0));
        ((O3.k_2) this.$viewModel.timeoutValue.getValue()).f("__");
        ((O3.k_2) this.$viewModel.uploadSpeed.getValue()).f(new Double(0.0d));
        ((O3.k_2) this.$viewModel.retryCount.getValue()).f(new Double(0.0d));
        ((O3.k_2) this.$viewModel.jitterResult.getValue()).f("Download");
        ((O3.k_2) this.$viewModel.getDownloadResult()).f(Boolean.FALSE);
        this.$viewModel.downloadJob = new SpeedTestErrorListener(this.$viewModel);
        String str = this.$viewModel.serverUrl;
        if (str != null) {
            // When serverUrl ends in "/", the split leaves an empty last segment, so the replace
            // below removes "" and the URL is kept as is.
            String[] segments = (String[]) L3.j.U(str, new String[]{"/"}).toArray(new String[0]);
            String currentUrl = this.$viewModel.serverUrl;
            Collection segmentList;
            if (currentUrl != null) {
                segmentList = L3.j.U(currentUrl, new String[]{"/"});
            } else {
                segmentList = null;
            }
            // Cannot fail here, because serverUrl was already non-null for the outer check.
            D3.i.b(segmentList);
            // removes every occurrence of the last path segment from the URL
            str = L3.j.S(str, segments[segmentList.toArray(new String[0]).length - 1], "");
        }
        SpeedTestErrorListener listener = this.$viewModel.downloadJob;
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.totalBytes = 0L;
        downloadTask.speed = 0.0;
        downloadTask.sampleCount = 0;
        downloadTask.averageSpeed = 0.0;
        // The download runs on eight threads. The byte and speed counters start at zero so
        // averages begin from a clean sample.
        downloadTask.threadCount = 8;
        downloadTask.logTag = "trust_manager_tags";
        downloadTask.sslContext = null;
        downloadTask.trustManagers = new TrustManager[]{new SecureTrustManager(downloadTask)};
        downloadTask.listener = listener;
        downloadTask.baseUrl = str;
        // Kept on the view model so that a reset can detach the listener from a task that is still
        // running.
        this.$viewModel.pingJob = downloadTask;
        downloadTask.start();
        return t3.h_2.c;
    }
}
