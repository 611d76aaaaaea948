/*
 * Switches the flows to the upload phase by lowering downloadSpeed and uploadFinished and
 * labelling the phase "Upload". It then hands a new ParallelSpeedTest the view model's serverUrl
 * and a new SpeedTestErrorListener. The task is stored in viewModel.uploadTask before start, so a
 * reset can detach it. If start throws IllegalThreadStateException, testStopped is raised instead
 * of the error propagating.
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

import net.dalvetix.ParallelSpeedTest;

/**
 * Coroutine body that switches the UI flows to the upload phase and starts an ParallelSpeedTest on the
 * raw server URL.
 */
public final class StartUploadTestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SpeedTestViewModel viewModel;
 
    public StartUploadTestCoroutine(SpeedTestViewModel speedTestViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = speedTestViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StartUploadTestCoroutine(this.viewModel, completion);
    }
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartUploadTestCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((MutableStateFlow) this.viewModel.downloadSpeed.getValue()).setValue(Boolean.FALSE);
        ((MutableStateFlow) this.viewModel.uploadFinished.getValue()).setValue(Boolean.FALSE);
        ((MutableStateFlow) this.viewModel.phaseLabel.getValue()).setValue("Upload");
        this.viewModel.uploadListener = new SpeedTestErrorListener(this.viewModel);
        // Unlike the download path, the URL is passed unchanged, so its last path segment stays.
        String url = this.viewModel.serverUrl;
        SpeedTestErrorListener listener = this.viewModel.uploadListener;
        ParallelSpeedTest uploadTask = new ParallelSpeedTest();
        // uploadRate starts at zero, so readings begin from an empty measurement.
        uploadTask.uploadRate = 0.0;
        uploadTask.url = url;
        uploadTask.listener = listener;
        this.viewModel.uploadTask = uploadTask;
        try {
            // Only IllegalThreadStateException is caught and turned into testStopped. Any other
            // exception from start leaves this coroutine.
            uploadTask.start();
        } catch (IllegalThreadStateException unused) {
            ((MutableStateFlow) this.viewModel.testStopped.getValue()).setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
