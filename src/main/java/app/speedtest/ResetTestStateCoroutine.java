package app.speedtest;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;

import net.dalvetix.DownloadTask;
import net.dalvetix.ParallelSpeedTest;

/**
 * Coroutine body that detaches the running tasks and returns every UI flow to its idle value.
 */
public final class ResetTestStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SpeedTestViewModel $viewModel;
 
    public ResetTestStateCoroutine(SpeedTestViewModel speedTestViewModel, Continuation completion) {
        super(2, completion);
        this.$viewModel = speedTestViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetTestStateCoroutine(this.$viewModel, completion);
    }
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResetTestStateCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The listener is cleared before the reference is dropped, so callbacks from a thread that
        // is still running no longer reach the view model.
        DownloadTask downloadTask = this.$viewModel.pingJob;
        if (downloadTask != null) {
            downloadTask.listener = null;
        }
        this.$viewModel.pingJob = null;
        this.$viewModel.downloadJob = null;
        ParallelSpeedTest uploadTask = this.$viewModel.wifiScanJob;
        if (uploadTask != null) {
            uploadTask.listener = null;
        }
        this.$viewModel.wifiScanJob = null;
        ((MutableStateFlow) this.$viewModel.cancelSignal.getValue()).setValue(Boolean.TRUE);
        ((MutableStateFlow) this.$viewModel.uploadSpeed.getValue()).setValue(new Double(0.0d));
        ((MutableStateFlow) this.$viewModel.retryCount.getValue()).setValue(new Double(0.0d));
        ((MutableStateFlow) this.$viewModel.getDownloadResult()).setValue(Boolean.TRUE);
        ((MutableStateFlow) this.$viewModel.getUploadResult()).setValue(Boolean.FALSE);
        ((MutableStateFlow) this.$viewModel.jitterResult.getValue()).setValue("");
        ((MutableStateFlow) this.$viewModel.getPingResult()).setValue(Boolean.FALSE);
        ((MutableStateFlow) this.$viewModel.packetLoss.getValue()).setValue(new Integer(0));
        ((MutableStateFlow) this.$viewModel.serverList.getValue()).setValue(new Integer(0));
        ((MutableStateFlow) this.$viewModel.timeoutValue.getValue()).setValue("__");
        ((MutableStateFlow) this.$viewModel.bufferSize.getValue()).setValue(Boolean.FALSE);
        ((MutableStateFlow) this.$viewModel.sampleWindow.getValue()).setValue(Boolean.FALSE);
        ((MutableStateFlow) this.$viewModel.signalLevel.getValue()).setValue(Boolean.FALSE);
        ((MutableStateFlow) this.$viewModel.linkSpeed.getValue()).setValue(Boolean.FALSE);
        // References are cleared again at the end, so nothing that ran during the flow updates
        // above survives the reset.
        this.$viewModel.speedTestRunner = null;
        this.$viewModel.seenServers = null;
        this.$viewModel.pingJob = null;
        this.$viewModel.downloadJob = null;
        this.$viewModel.wifiScanJob = null;
        this.$viewModel.uploadJob = null;
        return Unit.INSTANCE;
    }
}
