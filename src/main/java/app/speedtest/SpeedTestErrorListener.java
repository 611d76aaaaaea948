/*
 * A callback that logs a speed-test error code and message. It then sets both the download and
 * upload result flows to true. ConnectivityInitializer uses this same true value on the upload
 * flow to show an error.
 */
package app.speedtest;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import android.util.Log;

import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;

public final class SpeedTestErrorListener {
    public final SpeedTestViewModel viewModel;

    public SpeedTestErrorListener(SpeedTestViewModel speedTestViewModel) {
        this.viewModel = speedTestViewModel;
    }

    /**
     * The log text places the message after a line break. Both flows are set whatever the code is.
     */
    public void onError(String errorMessage, int errorCode) {
        Log.i("speed_test_checker", "onError code: " + errorCode + " \n Message: " + errorMessage);
        ((MutableStateFlow) this.viewModel.getDownloadResult()).setValue(Boolean.TRUE);
        ((MutableStateFlow) this.viewModel.getUploadResult()).setValue(Boolean.TRUE);
    }
}
