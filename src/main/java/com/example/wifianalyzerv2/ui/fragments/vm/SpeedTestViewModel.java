package com.example.wifianalyzerv2.ui.fragments.vm;

import D3.i;

import lambdas.LazyInitializer;

import L3.j;

import M3.E_2;
import M3.w_2;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.util.Log;

import androidx.lifecycle.W_2;
import androidx.lifecycle.c0_2;

import app.speedtest.ConnectedWifiLoader;
import app.speedtest.SpeedTestErrorHandler;
import app.speedtest.SpeedTestErrorListener;
import app.speedtest.SpeedTestStateFactory;
import app.speedtest.WifiNetworkCallback;

import net.dalvetix.DownloadTask;
import net.dalvetix.ParallelSpeedTest;
import net.dalvetix.SpeedTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashSet;

/**
 * Runs ping and throughput tests over Wi-Fi and exposes each result as lazily created observable
 * state.
 */
public final class SpeedTestViewModel extends c0_2 {
    public final WifiManager wifiManager;
    public final ConnectivityManager connectivityManager;
    public final String logTag = "speed_test_view_model";
    public final t3.g_2 pingLog = new t3.g_2(SpeedTestStateFactory.stateLiveData);
    public final t3.g_2 latencyCache = new t3.g_2(SpeedTestStateFactory.stateBlankText);
    public final t3.g_2 networkCallback = new t3.g_2(new LazyInitializer(this, 7));
    public final t3.g_2 dnsResult = new t3.g_2(SpeedTestStateFactory.stateFlagOffA);
    public final t3.g_2 cancelSignal = new t3.g_2(SpeedTestStateFactory.stateFlagOffF);
    public final t3.g_2 speedSamples = new t3.g_2(SpeedTestStateFactory.stateIntZeroC);
    public final t3.g_2 jitterResult = new t3.g_2(SpeedTestStateFactory.stateUrlText);
    public final t3.g_2 pingResult = new t3.g_2(SpeedTestStateFactory.stateFlagOffE);
    public final t3.g_2 downloadResult = new t3.g_2(SpeedTestStateFactory.stateBoolTrue);
    public final t3.g_2 packetLoss = new t3.g_2(SpeedTestStateFactory.stateIntZeroB);
    public final t3.g_2 serverList = new t3.g_2(SpeedTestStateFactory.stateFlagOffI);
    public final t3.g_2 timeoutValue = new t3.g_2(SpeedTestStateFactory.stateIntZeroA);
    public final t3.g_2 retryCount = new t3.g_2(SpeedTestStateFactory.stateDoubleZero);
    public final t3.g_2 bufferSize = new t3.g_2(SpeedTestStateFactory.stateFlagOffB);
    public final t3.g_2 sampleWindow = new t3.g_2(SpeedTestStateFactory.stateFlagOffC);
    public final t3.g_2 uploadSpeed = new t3.g_2(SpeedTestStateFactory.stateEmptyText);
    public final t3.g_2 downloadSpeed = new t3.g_2(SpeedTestStateFactory.stateFlagOffG);
    public final t3.g_2 signalLevel = new t3.g_2(SpeedTestStateFactory.stateFlagOffH);
    public final t3.g_2 linkSpeed = new t3.g_2(SpeedTestStateFactory.stateFlagOffD);
    public DownloadTask pingJob;
    public SpeedTestErrorListener downloadJob;
    public SpeedTestErrorListener uploadJob;
    public String serverHost;
    public SpeedTestRunner speedTestRunner;
    public ParallelSpeedTest wifiScanJob;
    public HashSet seenServers;
    public final SpeedTestErrorHandler pingListener;
    public final SpeedTestErrorHandler speedListener;

    public SpeedTestViewModel(WifiManager wifiManager, ConnectivityManager connectivityManager) {
        i.e("mWifiManager", wifiManager);
        i.e("mConnectivityManager", connectivityManager);
        this.wifiManager = wifiManager;
        this.connectivityManager = connectivityManager;
        // Loads the connected Wi-Fi details in a coroutine scoped to this view model, so the work
        // stops when the view model is cleared.
        w_2.k(W_2.i(this), E_2.b, new ConnectedWifiLoader(this, null), 2);
        this.pingListener = new SpeedTestErrorHandler(this, 0);
        this.speedListener = new SpeedTestErrorHandler(this, 1);
    }

    /**
     * Returns the round-trip time in ms of a single ping, or 0.0 when the output has no second
     * line or no "time=" field. For example, a reply line "... time=12.3 ms" gives 12.3.
     */
    public static final double pingHost(SpeedTestViewModel speedTestViewModel, String string) {
        speedTestViewModel.getClass();
        try {
            // Runs the system ping command with one packet, so the call blocks until that single
            // reply arrives or ping exits.
            Process process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", string});
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            char[] chunk = new char[4096];
            StringBuffer stringBuffer = new StringBuffer();
            while (true) {
                // A read of -1 means end of stream. A read of 0 also ends the loop, because the
                // test is read > 0.
                int read = bufferedReader.read(chunk);
                if (read > 0) {
                    stringBuffer.append(chunk, 0, read);
                } else {
                    bufferedReader.close();
                    String output = stringBuffer.toString();
                    i.d("toString(...)", output);
                    String[] lines = (String[]) j.U(output, new String[]{"\n"}).toArray(new String[0]);
                    if (lines.length > 1) {
                        String replyLine = lines[1];
                        i.b(replyLine);
                        String[] timeParts = (String[]) j.U(replyLine, new String[]{"time="}).toArray(new String[0]);
                        if (timeParts.length > 1) {
                            // Takes the text after "time=" up to the first space. Text that is not
                            // a number throws NumberFormatException, which is rethrown unchecked.
                            return Double.parseDouble((String) j.U(String.valueOf(timeParts[1]), new String[]{" "}).get(0));
                        }
                    }
                    return 0.0d;
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including IOException, reaches the caller unchecked instead of giving
            // 0.0.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void d() {
        // Listeners are detached before the references are dropped, so running tasks cannot call
        // back into a cleared view model.
        try {
            DownloadTask downloadTask = this.pingJob;
            if (downloadTask != null) {
                downloadTask.listener = null;
            }
            this.pingJob = null;
            this.downloadJob = null;
            this.uploadJob = null;
            ParallelSpeedTest parallelSpeedTest = this.wifiScanJob;
            if (parallelSpeedTest != null) {
                parallelSpeedTest.listener = null;
            }
            this.wifiScanJob = null;
            ((O3.k_2) ((O3.c_2) this.cancelSignal.getValue())).f(true);
            this.connectivityManager.unregisterNetworkCallback((WifiNetworkCallback) this.networkCallback.getValue());
        } catch (Exception exception) {
            String message = "onCleared: " + exception.getMessage();
            Log.i(this.logTag, message);
        }
    }

    public final O3.c_2 getDownloadResult() {
        return (O3.c_2) this.downloadResult.getValue();
    }

    public final O3.c_2 getUploadResult() {
        // Despite its name, this returns the dnsResult state.
        return (O3.c_2) this.dnsResult.getValue();
    }

    public final O3.c_2 getPingResult() {
        return (O3.c_2) this.pingResult.getValue();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
