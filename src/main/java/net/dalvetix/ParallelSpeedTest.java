/*
 * Runs an upload speed test on its own thread by handing the same URL to four UploadWorker tasks
 * on a fixed pool of four threads. While the pool runs, it samples every 100 ms and turns the
 * shared static bytesTransferred and the time since startTime into Mbps for the view model's
 * uploadSpeed flow. After all workers end, it stores the average in uploadRate, publishes it
 * rounded to two places and sets both uploadFinished and testCompleted to true.
 */
package net.dalvetix;

import android.util.Log;

import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.speedtest.SpeedTestErrorListener;

import kotlin.math.MathKt;

import upload.UploadWorker;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ParallelSpeedTest extends Thread {
    public long startTime;
    public double uploadRate;
    /**
     * Static, so the count is shared by every instance and can be read by other classes such as
     * UploadTrustManager; run resets it to 0.
     */
    public static int bytesTransferred;
    public String url;
    public SpeedTestErrorListener listener;

    /**
     * Returns 0.0 when the count is negative or the rate is not finite, e.g. on a call in the same
     * millisecond as startTime.
     */
    public final double calculateRate() {
        double rate = 0.0d;
        try {
            BigDecimal bigDecimal = new BigDecimal(bytesTransferred);
        } catch (Exception e) {
            return rate;
        }
        if (bytesTransferred >= 0) {
            long currentTime = System.currentTimeMillis();
            double elapsedTime = (currentTime - startTime) / 1000.0;
            // MB×8/s gives Mbps. For example, 1,250,000 bytes over 1 s gives 10.0.
            double rateMbps = (bytesTransferred / 1000000.0) * 8 / elapsedTime;
            try {
                BigDecimal bigDecimal = new BigDecimal(rateMbps);
                rate = bigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
            } catch (Exception e) {
                // Rate is not finite, keep 0.0
            }
        }
        return rate;
    }

    @Override
    public final void run() {
        // Define the file URL to upload
        try {
            // A malformed URL jumps to the catch, leaving uploadRate at its previous value, yet
            // the final values below are still published.
            URL uploadUrl = new URL(url);
            // Reset bytes transferred
            ParallelSpeedTest.bytesTransferred = 0;
            // Record start time
            this.startTime = System.currentTimeMillis();
            // Define the number of threads for parallel upload
            int numThreads = 4;
            // Create a fixed-size thread pool
            ExecutorService executor = Executors.newFixedThreadPool(numThreads);
            // Submit tasks to the executor
            for (int i = 0; i < numThreads; i++) {
                final UploadWorker worker = new UploadWorker();
                worker.url = (uploadUrl);
                executor.execute(worker);
            }
            // Shutdown the executor
            executor.shutdown();

            // Wait for the executor to finish
            while (!executor.isTerminated()) {
                try {
                    Thread.sleep(100);
                    SpeedTestErrorListener listener = this.listener;
                    Double speedRate = calculateRate();
                    StateFlow rateFlow = (StateFlow) listener.viewModel.uploadSpeed.getValue();
                    ((MutableStateFlow) rateFlow).setValue(speedRate);
                } catch (InterruptedException e) {
                    Log.i("trust_manager_tags", "run: " + e.getMessage());
                }
            }
            // Record end time
            long endTime = System.currentTimeMillis();
            // Calculate elapsed time
            double elapsedSeconds = (endTime - startTime) / 1000.0;
            // Calculate upload rate
            this.uploadRate = (bytesTransferred / 1000000.0) * 8 / elapsedSeconds;

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.listener != null) {
            // Publish the rounded average rate and the finished flags
            double averageSpeedRateMbps = this.uploadRate;
            SpeedTestViewModel viewModel = this.listener.viewModel;
            StateFlow rateFlow = (StateFlow) viewModel.uploadSpeed.getValue();
            try {
                // Same two-place rounding as the live samples, but done with roundToLong, which
                // throws only for a NaN average.
                averageSpeedRateMbps = MathKt.roundToLong(averageSpeedRateMbps * 100.0) / 100.0;
            } catch (IllegalArgumentException e) {
                // Rate stays unrounded
            }
            Double speedRateMbps = averageSpeedRateMbps;
            ((MutableStateFlow) rateFlow).setValue(speedRateMbps);
            StateFlow finishedFlow = (StateFlow) viewModel.uploadFinished.getValue();
            Boolean finished = Boolean.TRUE;
            ((MutableStateFlow) finishedFlow).setValue(finished);
            ((MutableStateFlow) viewModel.getTestCompleted()).setValue(finished);
        }
    }

}
