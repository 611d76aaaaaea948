/*
 * Reacts to each value of an upload-finished flag. create copies the boolean into a fresh
 * instance, invoke runs that instance at once, and invokeSuspend launches three measurement
 * coroutines only when the flag is true. All three go into the view model's scope, so they are
 * cancelled when that scope is. They run on the IO dispatcher with the view model's exception
 * handler, so an uncaught failure in one goes to that handler.
 */
package app.speedtest.ui;

import androidx.lifecycle.ViewModelKt;

import app.speedtest.JitterCoroutine;
import app.speedtest.PingTestCoroutine;
import app.speedtest.UpdateLatencyCoroutine;

import com.example.wifianalyzerv2.ui.fragments.SpeedTestFragment;
import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Collects the upload-finished flag; when it is set the ping, jitter and loss measurements start,
 * each on its own IO coroutine since the system ping blocks.
 */
public final class ConnectionStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean uploadFinished;
    public final SpeedTestFragment fragment;

    public ConnectionStateUpdater(SpeedTestFragment speedTestFragment, Continuation completion) {
        super(2, completion);
        this.fragment = speedTestFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ConnectionStateUpdater connectionStateUpdater = new ConnectionStateUpdater(this.fragment, completion);
        // The value arrives as a boxed Boolean, so a null would throw here when unboxed rather
        // than count as false.
        connectionStateUpdater.uploadFinished = (Boolean) value;
        return connectionStateUpdater;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ConnectionStateUpdater) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A false value launches nothing, so the measurements start only on values that report the
        // upload as done.
        if (this.uploadFinished) {
            SpeedTestViewModel viewModel = this.fragment.getViewModel();
            CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
            CoroutineContext context = Dispatchers.getIO().plus(viewModel.exceptionHandler);
            // The three launches do not wait on each other; their order only sets the order in
            // which they are queued.
            BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, new UpdateLatencyCoroutine(viewModel, null));
            BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, new JitterCoroutine(viewModel, null));
            BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, new PingTestCoroutine(viewModel, null));
        }
        return Unit.INSTANCE;
    }
}
