/*
 * Holds the state of a Wi-Fi speed test for the UI in lazily created holders, several of which are
 * read back as StateFlow. Each holder's first value comes from a SpeedTestStateFactory
 * initializer. The constructor launches ConnectedWifiLoader at once on the IO dispatcher in
 * viewModelScope. pingHost measures round-trip time by running the system ping command. onCleared
 * detaches the task listeners, publishes cancelSignal and unregisters the network callback.
 */
package com.example.wifianalyzerv2.ui.fragments.vm;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import lambdas.LazyInitializer;



import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.util.Log;

import androidx.lifecycle.ViewModel;

import app.speedtest.ConnectedWifiLoader;
import app.speedtest.SpeedTestErrorHandler;
import app.speedtest.SpeedTestErrorListener;
import app.speedtest.SpeedTestStateFactory;
import app.speedtest.WifiNetworkCallback;

import net.dalvetix.DownloadTask;
import net.dalvetix.ParallelSpeedTest;
import net.ServerListLoader;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashSet;

public final class SpeedTestViewModel extends ViewModel {
    public final WifiManager wifiManager;
    /**
     * Also used in onCleared to unregister the network callback.
     */
    public final ConnectivityManager connectivityManager;
    public final String logTag = "speed_test_view_model";
    /**
     * Each Lazy runs its factory initializer on the first getValue and then caches the result, so
     * each holder is created only when something reads it.
     */
    public final Lazy wifiInfo = LazyKt.lazy(SpeedTestStateFactory.stateLiveData);
    public final Lazy testStopped = LazyKt.lazy(SpeedTestStateFactory.stateFlagOffI);
    /**
     * onCleared unregisters this callback from connectivityManager.
     */
    public final Lazy networkCallback = LazyKt.lazy(new LazyInitializer(this, 7));
    public final Lazy uploadResult = LazyKt.lazy(SpeedTestStateFactory.stateFlagOffA);
    public final Lazy cancelSignal = LazyKt.lazy(SpeedTestStateFactory.stateFlagOffF);
    public final Lazy pingHostName = LazyKt.lazy(SpeedTestStateFactory.statePingHost);
    public final Lazy phaseLabel = LazyKt.lazy(SpeedTestStateFactory.stateBlankText);
    public final Lazy testCompleted = LazyKt.lazy(SpeedTestStateFactory.stateFlagOffE);
    public final Lazy downloadResult = LazyKt.lazy(SpeedTestStateFactory.stateBoolTrue);
    public final Lazy pingMs = LazyKt.lazy(SpeedTestStateFactory.stateIntZeroB);
    public final Lazy jitterMs = LazyKt.lazy(SpeedTestStateFactory.stateIntZeroA);
    public final Lazy packetLossText = LazyKt.lazy(SpeedTestStateFactory.statePlaceholderText);
    public final Lazy downloadRate = LazyKt.lazy(SpeedTestStateFactory.stateDoubleZero);
    public final Lazy bufferSize = LazyKt.lazy(SpeedTestStateFactory.stateFlagOffB);
    public final Lazy downloadFinished = LazyKt.lazy(SpeedTestStateFactory.stateFlagOffC);
    public final Lazy uploadSpeed = LazyKt.lazy(SpeedTestStateFactory.stateDoubleZeroB);
    public final Lazy downloadSpeed = LazyKt.lazy(SpeedTestStateFactory.stateFlagOffG);
    public final Lazy uploadFinished = LazyKt.lazy(SpeedTestStateFactory.stateFlagOffH);
    public final Lazy startTest = LazyKt.lazy(SpeedTestStateFactory.stateFlagOffD);
    /**
     * The running tasks and their listeners; onCleared nulls every one of them.
     */
    public DownloadTask downloadTask;
    public SpeedTestErrorListener downloadListener;
    public SpeedTestErrorListener uploadListener;
    public String serverUrl;
    public ServerListLoader serverListLoader;
    public ParallelSpeedTest uploadTask;
    public HashSet seenServers;
    /**
     * Built with selectors 0 and 1; which failures each one covers is decided inside
     * SpeedTestErrorHandler.
     */
    public final SpeedTestErrorHandler exceptionHandler;
    public final SpeedTestErrorHandler networkExceptionHandler;

    public SpeedTestViewModel(WifiManager wifiManager, ConnectivityManager connectivityManager) {
        Intrinsics.checkNotNullParameter(wifiManager, "mWifiManager");
        Intrinsics.checkNotNullParameter(connectivityManager, "mConnectivityManager");
        this.wifiManager = wifiManager;
        this.connectivityManager = connectivityManager;
        // viewModelScope cancels this work when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ConnectedWifiLoader(this, null));
        this.exceptionHandler = new SpeedTestErrorHandler(this, 0);
        this.networkExceptionHandler = new SpeedTestErrorHandler(this, 1);
    }

    /**
     * Returns the ping time from one ping, or 0.0 when the output has no second line or that line
     * has no time= field. For example, the line "64 bytes from host: icmp_seq=1 ttl=57 time=12.3
     * ms" splits on "time=" into "12.3 ms", then on a space into "12.3", which gives 12.3.
     */
    public static final double pingHost(SpeedTestViewModel speedTestViewModel, String host) {
        // Throws NullPointerException when the view model argument is null.
        speedTestViewModel.getClass();
        try {
            // Blocks until ping's output closes, so it belongs off the main thread.
            Process process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", host});
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            char[] chunk = new char[4096];
            StringBuffer stringBuffer = new StringBuffer();
            while (true) {
                // read returns -1 at the end of the stream, which ends the loop and starts
                // parsing.
                int read = bufferedReader.read(chunk);
                if (read > 0) {
                    stringBuffer.append(chunk, 0, read);
                } else {
                    bufferedReader.close();
                    String output = stringBuffer.toString();
                    Intrinsics.checkNotNullExpressionValue(output, "toString(...)");
                    String[] lines = StringsKt.split(output, new String[]{"\n"}, false, 0).toArray(new String[0]);
                    if (lines.length > 1) {
                        String replyLine = lines[1];
                        Intrinsics.checkNotNull(replyLine);
                        String[] timeParts = StringsKt.split(replyLine, new String[]{"time="}, false, 0).toArray(new String[0]);
                        if (timeParts.length > 1) {
                            // A non-numeric token makes parseDouble throw NumberFormatException,
                            // which the catch below rethrows.
                            return Double.parseDouble((String) StringsKt.split(String.valueOf(timeParts[1]), new String[]{" "}, false, 0).get(0));
                        }
                    }
                    return 0.0d;
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including an IOException from exec or read, is rethrown unchanged
            // rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onCleared() {
        // Each task's listener is cleared before the task reference is dropped, so a task that is
        // still running has no listener left to report to.
        try {
            DownloadTask downloadTask = this.downloadTask;
            if (downloadTask != null) {
                downloadTask.listener = null;
            }
            this.downloadTask = null;
            this.downloadListener = null;
            this.uploadListener = null;
            ParallelSpeedTest parallelSpeedTest = this.uploadTask;
            if (parallelSpeedTest != null) {
                parallelSpeedTest.listener = null;
            }
            this.uploadTask = null;
            ((MutableStateFlow) this.cancelSignal.getValue()).setValue(true);
            this.connectivityManager.unregisterNetworkCallback((WifiNetworkCallback) this.networkCallback.getValue());
        } catch (Exception exception) {
            String message = "onCleared: " + exception.getMessage();
            Log.i(this.logTag, message);
        }
    }

    /**
     * Exposes the holder read-only as a StateFlow; the first call creates it.
     */
    public final StateFlow getDownloadResult() {
        return (StateFlow) this.downloadResult.getValue();
    }

    public final StateFlow getUploadResult() {
        return (StateFlow) this.uploadResult.getValue();
    }

    public final StateFlow getTestCompleted() {
        return (StateFlow) this.testCompleted.getValue();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets Java infer T as RuntimeException at the call site, so checked
        // exceptions pass without a throws clause. The method never returns, and its return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
