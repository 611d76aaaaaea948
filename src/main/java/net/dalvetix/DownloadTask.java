/*
 * Runs a timed download speed test on its own thread. It fetches two images from baseUrl in turn
 * over HTTPS, each with a new SSL context built from trustManagers and a
 * SpeedTestHostnameVerifier, and adds every chunk read to totalBytes. After each chunk it pushes
 * the megabits per second since start into the view model's downloadRate flow. When time runs out,
 * the files end or a connection fails, it publishes the rounded average and sets downloadFinished.
 */
package net.dalvetix;

import android.util.Log;

import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.speedtest.SpeedTestErrorListener;

import kotlin.math.MathKt;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.security.SecureRandom;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public final class DownloadTask extends Thread {
    public String baseUrl;
    public double currentRate;
    public int durationSeconds;
    public SpeedTestErrorListener listener;
    public HttpsURLConnection connection;
    public double elapsedSeconds;
    public int totalBytes;
    public long startTime;
    /**
     * Log tag read by SecureTrustManager and SpeedTestHostnameVerifier through their downloader
     * field.
     */
    public String logTag;
    /**
     * Passed to SSLContext.init for every file; a null array makes JSSE fall back to the installed
     * default trust managers.
     */
    public TrustManager[] trustManagers;

    @Override
    public final void run() {
        // Define the files to download

        int responseCode = 0;
        this.totalBytes = 0;
        ArrayList<String> fileUrls = new ArrayList<>();
        // Files are tried in this order; the second is reached only when the first ends, answers
        // with a non-200 code or throws while reading.
        fileUrls.add(baseUrl + "random4000x4000.jpg");
        fileUrls.add(baseUrl + "random3000x3000.jpg");

        // Start time
        this.startTime = System.currentTimeMillis();

        // The label lets end-of-file inside the read loop jump straight to the next file.
        files:
        for (String fileUrl : fileUrls) {
            try {
                URL url = new URL(fileUrl);
                this.connection = (HttpsURLConnection) url.openConnection();
                SSLContext sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, trustManagers, new SecureRandom());
                this.connection.setSSLSocketFactory(sslContext.getSocketFactory());
                final SpeedTestHostnameVerifier speedTestHostnameVerifier = new SpeedTestHostnameVerifier(this);
                this.connection.setHostnameVerifier(speedTestHostnameVerifier);
                this.connection.connect();
                // responseCode lives outside the try so the catch can report it: 0 if the first
                // file fails before a response, or the earlier file's code, such as 200, if the
                // second fails.
                responseCode = this.connection.getResponseCode();
            } catch (Exception e) {
                // Handle network and other exceptions
                if (this.listener != null) {
                    // Notify the listener with the error message and the last response code
                    this.listener.onError(e.toString(), responseCode);
                }
                // A connect failure ends the file loop at once and goes straight to the final
                // averaging.
                break;
            }
            try {
                if (responseCode != HttpsURLConnection.HTTP_OK) {
                    if (this.listener != null) {
                        int code = this.connection.getResponseCode();
                        this.listener.onError(this.connection.getResponseMessage(), code);
                    }
                    continue;
                }
                byte[] buffer = new byte[10240];
                InputStream inputStream = this.connection.getInputStream();
                do {
                    int bytesRead = inputStream.read(buffer);
                    if (bytesRead == -1) {
                        // File finished, go on with the next one
                        inputStream.close();
                        this.connection.disconnect();
                        continue files;
                    }
                    this.totalBytes += bytesRead;

                    // Calculate elapsed time
                    long currentTime = System.currentTimeMillis();
                    // Measured from the start of the run, so time spent on the first file counts
                    // against durationSeconds for the second.
                    elapsedSeconds = (currentTime - startTime) / 1000.0;

                    // Calculate current rate
                    double roundedRate = 0.0d;
                    if (totalBytes >= 0) {
                        // Example: 2,500,000 bytes after 2 s gives 2,500,000 × 8 / 1E06 / 2 = 10.0
                        // Mbps. If the first chunk arrives in the same millisecond as startTime,
                        // elapsedSeconds is 0, the rate is infinite and the BigDecimal constructor
                        // throws, leaving 0.0.
                        double rate = totalBytes * 8 / 1E06 / elapsedSeconds;
                        try {
                            BigDecimal bigDecimal = new BigDecimal(rate);
                            roundedRate = bigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
                        } catch (Exception e) {
                            // Rate is not finite, keep 0.0
                        }
                    }
                    currentRate = roundedRate;

                    // Publish the current rate
                    Double speedRate = currentRate;
                    Log.i("download_rate_c", "onProgress: " + speedRate);
                    // The flow from the view model's downloadRate holder is cast to
                    // MutableStateFlow so its value can be replaced with the new rate.
                    StateFlow rateFlow = (StateFlow) listener.viewModel.downloadRate.getValue();
                    ((MutableStateFlow) rateFlow).setValue(speedRate);
                    // Stop downloading once the duration is reached
                } while (!(elapsedSeconds >= durationSeconds));
            } catch (Exception e) {
                e.printStackTrace();
                this.connection.disconnect();
                continue;
            }
            this.connection.disconnect();
            // Reached only when the duration expires inside the read loop, so any remaining file
            // is skipped.
            break;
        }

        // Calculate elapsed time
        long currentTime = System.currentTimeMillis();
        elapsedSeconds = (currentTime - startTime) / 1000.0;

        // Calculate average speed rate
        double averageSpeedRateMbps = totalBytes * 8 / 1E06 / elapsedSeconds;
        // Publish the rounded average rate and the finished flag
        if (listener != null) {
            SpeedTestViewModel viewModel = listener.viewModel;
            viewModel.downloadTask = null;
            StateFlow rateFlow = (StateFlow) viewModel.downloadRate.getValue();
            try {
                // Rounds to two places, e.g. 12.3456 becomes 1235 / 100 = 12.35; roundToLong
                // throws only for NaN, such as zero bytes over zero seconds.
                averageSpeedRateMbps = MathKt.roundToLong(averageSpeedRateMbps * 100.0) / 100.0;
            } catch (IllegalArgumentException e) {
                // Rate stays unrounded
            }
            Double speedRateMbps = averageSpeedRateMbps;
            ((MutableStateFlow) rateFlow).setValue(speedRateMbps);
            StateFlow finishedFlow = (StateFlow) viewModel.downloadFinished.getValue();
            Boolean finished = Boolean.TRUE;
            ((MutableStateFlow) finishedFlow).setValue(finished);
            Log.i("speed_test_checker", "onFinished: ");
        }
    }

}
