/*
 * Prepares the view model for a download measurement and then starts it. It clears the ping,
 * jitter, loss and speed flows, labels the phase "Download", installs a fresh error listener, and
 * builds a DownloadTask aimed at the server URL with its last path segment removed. The task is
 * stored in viewModel.downloadTask before start, so ResetTestStateCoroutine can later detach its
 * listener. A null serverUrl skips the trimming and passes null as the base URL.
 */
package app.speedtest;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.util.Log;

import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;

import java.util.Collection;

import javax.net.ssl.TrustManager;

import net.dalvetix.DownloadTask;
import net.dalvetix.SecureTrustManager;

public final class StartDownloadTestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SpeedTestViewModel viewModel;
 
    public StartDownloadTestCoroutine(SpeedTestViewModel speedTestViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = speedTestViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StartDownloadTestCoroutine(this.viewModel, completion);
    }
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartDownloadTestCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // This logs under the view model's tag and marks the start of a download run.
        Log.i("speed_test_vm_tags", "startDownloadTest: ");
        ((MutableStateFlow) this.viewModel.getUploadResult()).setValue(Boolean.FALSE);
        ((MutableStateFlow) this.viewModel.getTestCompleted()).setValue(Boolean.FALSE);
        ((MutableStateFlow) this.viewModel.bufferSize.getValue()).setValue(Boolean.FALSE);
        ((MutableStateFlow) this.viewModel.downloadFinished.getValue()).setValue(Boolean.FALSE);
        ((MutableStateFlow) this.viewModel.cancelSignal.getValue()).setValue(Boolean.FALSE);
        ((MutableStateFlow) this.viewModel.pingMs.getValue()).setValue(new Integer(0));
        ((MutableStateFlow) this.viewModel.jitterMs.getValue()).setValue(new Integer(0));
        ((MutableStateFlow) this.viewModel.packetLossText.getValue()).setValue("__");
        ((MutableStateFlow) this.viewModel.uploadSpeed.getValue()).setValue(new Double(0.0d));
        ((MutableStateFlow) this.viewModel.downloadRate.getValue()).setValue(new Double(0.0d));
        ((MutableStateFlow) this.viewModel.phaseLabel.getValue()).setValue("Download");
        ((MutableStateFlow) this.viewModel.getDownloadResult()).setValue(Boolean.FALSE);
        // A new listener is created for every run. The same object is read back below and handed
        // to the task.
        this.viewModel.downloadListener = new SpeedTestErrorListener(this.viewModel);
        String baseUrl = this.viewModel.serverUrl;
        if (baseUrl != null) {
            String[] segments = StringsKt.split(baseUrl, new String[]{"/"}, false, 0).toArray(new String[0]);
            String currentUrl = this.viewModel.serverUrl;
            Collection segmentList;
            if (currentUrl != null) {
                segmentList = StringsKt.split(currentUrl, new String[]{"/"}, false, 0);
            } else {
                segmentList = null;
            }
            // currentUrl reads the field a second time. checkNotNull throws if that field became
            // null after the first read.
            Intrinsics.checkNotNull(segmentList);
            // removes every occurrence of the last path segment from the URL
            baseUrl = StringsKt.replace(baseUrl, segments[segmentList.toArray(new String[0]).length - 1], "", false);
        }
        SpeedTestErrorListener listener = this.viewModel.downloadListener;
        // The rate and byte counters and the duration are set before the task is published or
        // started.
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.totalBytes = 0;
        downloadTask.currentRate = 0.0;
        // The download runs for eight seconds. The byte and rate counters start at zero so
        // averages begin from a clean sample.
        downloadTask.durationSeconds = 8;
        // "trust_manager_tags" is the tag the task carries for its logging.
        downloadTask.logTag = "trust_manager_tags";
        // SecureTrustManager is given the task it belongs to. Its one-element array becomes the
        // task's trust managers.
        downloadTask.trustManagers = new TrustManager[]{new SecureTrustManager(downloadTask)};
        downloadTask.listener = listener;
        downloadTask.baseUrl = baseUrl;
        // Storing the task before start lets a concurrent reset find it and unhook its listener.
        this.viewModel.downloadTask = downloadTask;
        // Unlike the upload start, no exception from start is caught here, so a failure leaves
        // this coroutine.
        downloadTask.start();
        return Unit.INSTANCE;
    }
}
