/*
 * Reacts to each value of a download-finished flag. create copies the boolean into a fresh
 * instance, invoke runs that instance at once, and invokeSuspend starts the upload test only when
 * the flag is true. The launch goes into the view model's scope on the IO dispatcher with the view
 * model's exception handler, so the upload is not cancelled along with this collector, and its
 * uncaught failures reach that handler.
 */
package app.speedtest.ui;

import androidx.lifecycle.ViewModelKt;

import app.speedtest.StartUploadTestCoroutine;

import com.example.wifianalyzerv2.ui.fragments.SpeedTestFragment;
import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Collects the download-finished flag; when it is set the upload test starts.
 */
public final class SampleWindowUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean downloadFinished;
    public final SpeedTestFragment fragment;

    public SampleWindowUpdater(SpeedTestFragment speedTestFragment, Continuation completion) {
        super(2, completion);
        this.fragment = speedTestFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SampleWindowUpdater sampleWindowUpdater = new SampleWindowUpdater(this.fragment, completion);
        // The flow's value arrives as a boxed Boolean; a null would throw when unboxed.
        sampleWindowUpdater.downloadFinished = (Boolean) value;
        return sampleWindowUpdater;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SampleWindowUpdater) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Each true value launches another upload coroutine, so a flag that delivers true twice
        // starts two uploads.
        if (this.downloadFinished) {
            SpeedTestViewModel viewModel = this.fragment.getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO().plus(viewModel.exceptionHandler), CoroutineStart.DEFAULT, new StartUploadTestCoroutine(viewModel, null));
        }
        return Unit.INSTANCE;
    }
}
