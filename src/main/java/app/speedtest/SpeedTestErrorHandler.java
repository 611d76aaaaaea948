/*
 * A coroutine exception handler that logs an uncaught exception's message under the view model's
 * logTag. errorKind selects the log prefix: 0 logs "test123: " and any other value logs "error: ".
 * It registers under CoroutineExceptionHandler.Key, so the coroutine machinery finds it in a
 * context. Apart from logging, it changes no view model state.
 */
package app.speedtest;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import android.util.Log;

import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;

public final class SpeedTestErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int errorKind;
    public final SpeedTestViewModel viewModel;

    public SpeedTestErrorHandler(SpeedTestViewModel speedTestViewModel, int errorKind) {
        super(CoroutineExceptionHandler.Key);
        this.errorKind = errorKind;
        // Both branches store the same view model, so errorKind does not affect construction.
        switch (errorKind) {
            case 1:
                this.viewModel = speedTestViewModel;
                break;
            default:
                this.viewModel = speedTestViewModel;
                break;
        }
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        switch (this.errorKind) {
            case 0:
                Log.i(this.viewModel.logTag, "test123: " + exception.getMessage());
                break;
            default:
                Log.i(this.viewModel.logTag, "error: " + exception.getMessage());
                break;
        }
    }
}
