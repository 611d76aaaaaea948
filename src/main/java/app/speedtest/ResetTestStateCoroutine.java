/*
 * Returns the speed-test view model to an idle state. It detaches and drops the download and
 * upload tasks, writes default values into the result, speed, phase and flag flows, and clears the
 * server-list fields. Each task's listener is nulled on the task object before the view model
 * drops its reference. invokeSuspend does all of this in one pass without suspending.
 */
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
 * Uses the same create and invoke shape as the other speed-test coroutines and holds only the view
 * model it resets.
 */
public final class ResetTestStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SpeedTestViewModel viewModel;
 
    public ResetTestStateCoroutine(SpeedTestViewModel speedTestViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = speedTestViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetTestStateCoroutine(this.viewModel, completion);
    }
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResetTestStateCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DownloadTask downloadTask = this.viewModel.downloadTask;
        if (downloadTask != null) {
            // Nulling the listener on the task itself matters, because clearing only the view
            // model's field would leave the running task still holding it.
            downloadTask.listener = null;
        }
        this.viewModel.downloadTask = null;
        this.viewModel.downloadListener = null;
        // The upload task gets the same treatment as the download task. Its listener is detached
        // on the object before the reference is dropped.
        ParallelSpeedTest uploadTask = this.viewModel.uploadTask;
        if (uploadTask != null) {
            uploadTask.listener = null;
        }
        // The writes below set downloadResult to true and uploadResult to false, zero the speeds,
        // ping and jitter, and put the "__" placeholder back into packetLossText. cancelSignal is
        // raised while startTest is lowered.
        this.viewModel.uploadTask = null;
        ((MutableStateFlow) this.viewModel.cancelSignal.getValue()).setValue(Boolean.TRUE);
        ((MutableStateFlow) this.viewModel.uploadSpeed.getValue()).setValue(new Double(0.0d));
        ((MutableStateFlow) this.viewModel.downloadRate.getValue()).setValue(new Double(0.0d));
        ((MutableStateFlow) this.viewModel.getDownloadResult()).setValue(Boolean.TRUE);
        ((MutableStateFlow) this.viewModel.getUploadResult()).setValue(Boolean.FALSE);
        ((MutableStateFlow) this.viewModel.phaseLabel.getValue()).setValue("");
        ((MutableStateFlow) this.viewModel.getTestCompleted()).setValue(Boolean.FALSE);
        ((MutableStateFlow) this.viewModel.pingMs.getValue()).setValue(new Integer(0));
        ((MutableStateFlow) this.viewModel.jitterMs.getValue()).setValue(new Integer(0));
        ((MutableStateFlow) this.viewModel.packetLossText.getValue()).setValue("__");
        ((MutableStateFlow) this.viewModel.bufferSize.getValue()).setValue(Boolean.FALSE);
        ((MutableStateFlow) this.viewModel.downloadFinished.getValue()).setValue(Boolean.FALSE);
        ((MutableStateFlow) this.viewModel.uploadFinished.getValue()).setValue(Boolean.FALSE);
        ((MutableStateFlow) this.viewModel.startTest.getValue()).setValue(Boolean.FALSE);
        // The server-list fields are dropped as well. The task and listener fields that follow
        // repeat the nulling above, and they also clear uploadListener, which the first block
        // leaves set.
        this.viewModel.serverListLoader = null;
        this.viewModel.seenServers = null;
        this.viewModel.downloadTask = null;
        this.viewModel.downloadListener = null;
        this.viewModel.uploadTask = null;
        this.viewModel.uploadListener = null;
        return Unit.INSTANCE;
    }
}
