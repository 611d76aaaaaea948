package app.speedtest;

import android.util.Log;

import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;

public final class SpeedTestErrorListener {
    public final SpeedTestViewModel viewModel;

    public SpeedTestErrorListener(SpeedTestViewModel speedTestViewModel) {
        this.viewModel = speedTestViewModel;
    }

    /**
     * Any error marks both the download and the upload results as true.
     */
    public void onError(String errorMessage, int i) {
        Log.i("speed_test_checker", "onError code: " + i + " \n Message: " + errorMessage);
        ((O3.k_2) this.viewModel.getDownloadResult()).f(Boolean.TRUE);
        ((O3.k_2) this.viewModel.getUploadResult()).f(Boolean.TRUE);
    }
}
