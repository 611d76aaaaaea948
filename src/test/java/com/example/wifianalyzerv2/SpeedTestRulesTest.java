/*
 * Tests the speed test screen's separate rules without a full run. It pushes values into the view
 * model's state flows and calls its coroutine bodies and listeners directly. Each test opens the
 * screen from home, and the class sends pings to the loopback address for all its tests. The cases
 * cover rate conversion into the chosen unit, and label formatting with placeholders. They also
 * cover ping parsing and jitter, server choice that skips seen servers and switches to https, the
 * error notice, and the lost-network exit.
 */
package com.example.wifianalyzerv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import app.speedtest.ConnectivityInitializer;
import app.speedtest.JitterCoroutine;
import app.speedtest.SpeedTestErrorListener;

import com.example.wifianalyzerv2.ui.activities.MainActivity;
import com.example.wifianalyzerv2.ui.fragments.SpeedTestFragment;
import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;

import databinding.SpeedTestBinding;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

import net.ServerListLoader;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the speed test rests on, through the screen's own updaters and the view model's workers;
 * the screen is open with a network, no test running.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestRulesTest {
    private MainActivity activity;
    private SpeedTestFragment fragment;
    private SpeedTestBinding binding;
    private SpeedTestViewModel viewModel;

    @BeforeClass
    public static void pingThisMachine() {
        // Set once before any screen opens, so pings in this class go to this machine; it is
        // cleared after the class so later classes start without it.
        System.setProperty("speedtest.ping.host", "127.0.0.1");
    }

    @AfterClass
    public static void clearPingHost() {
        System.clearProperty("speedtest.ping.host");
    }

    @Before
    public void openSpeedTest() {
        activity = AppDriver.startAtHome();
        activity.findViewById(R.id.btn_speed_test).performClick();
        AppDriver.idle();
        fragment = (SpeedTestFragment) AppDriver.screen(activity);
        binding = fragment.getBinding();
        viewModel = fragment.getViewModel();
    }

    /**
     * Each flow sits in a Kotlin Lazy around a MutableStateFlow; setting the value and idling lets
     * the screen's collectors update the views before anything is asserted.
     */
    private static void emit(Lazy flow, Object value) {
        ((MutableStateFlow) flow.getValue()).setValue(value);
        AppDriver.idle();
    }

    @Test
    public void ratesInMbpsShowInChosenUnit() {
        // Each row gives the unit, then the expected texts for a download of 80 Mbps and an upload
        // of 1.5 Mbps. In MB/s that is 80/8 = 10.0 and 1.5/8 = 0.1875, shown as 0.19. In KB/s it
        // is 80*1000/8 = 10000.0 and 1.5*1000/8 = 187.5.
        String[][] cases = {{"Mbps", "80.0", "1.5"}, {"MB/s", "10.0", "0.19"}, {"KB/s", "10000.0", "187.5"}};
        for (String[] unit : cases) {
            fragment.getSettings().setUnit(unit[0]);
            // A zero rate writes nothing, so each unit starts from zero.
            emit(viewModel.downloadRate, 0.0);
            emit(viewModel.uploadSpeed, 0.0);
            emit(viewModel.downloadRate, 80.0);
            emit(viewModel.uploadSpeed, 1.5);
            assertEquals(unit[1], binding.downloadText.getText().toString());
            assertEquals(unit[2], binding.uploadText.getText().toString());
        }
    }

    @Test
    public void labelsFormatValuesAndPlaceholders() {
        // Each row is a flow, a value, a view and the expected text. Ping and jitter are padded to
        // two digits, so 7 shows as "07", and 0 shows the "__" placeholder; an empty phase shows
        // the connecting string.
        Object[][] cases = {
                {viewModel.pingMs, 7, binding.pingText, "Ping\n07 ms"},
                {viewModel.pingMs, 42, binding.pingText, "Ping\n42 ms"},
                {viewModel.pingMs, 0, binding.pingText, "Ping\n__"},
                {viewModel.jitterMs, 3, binding.jitterText, "Jitter\n03 ms"},
                {viewModel.jitterMs, 15, binding.jitterText, "Jitter\n15 ms"},
                {viewModel.jitterMs, 0, binding.jitterText, "Jitter\n__"},
                {viewModel.packetLossText, "2%", binding.lossText, "Loss\n2%"},
                {viewModel.phaseLabel, "Download", binding.phaseText, activity.getString(R.string.download)},
                {viewModel.phaseLabel, "Upload", binding.phaseText, activity.getString(R.string.upload)},
                {viewModel.phaseLabel, "", binding.phaseText, activity.getString(R.string.connecting)},
        };
        for (Object[] label : cases) {
            emit((Lazy) label[0], label[1]);
            assertEquals(label[3], ((TextView) label[2]).getText().toString());
        }
    }

    @Test
    public void pingReadsTimeFieldAndJitterOfFourPings() {
        // The reply line's "time=0.0x ms"; without a reply line (an unknown host) 0.
        assertTrue(SpeedTestViewModel.pingHost(viewModel, "127.0.0.1") > 0);
        assertEquals(0.0, SpeedTestViewModel.pingHost(viewModel, ""), 0);
        // Four sub-millisecond pings count as 0 ms each: no jitter.
        emit(viewModel.jitterMs, 5);
        // The coroutine body is called directly on this thread with a null continuation, so it
        // runs to the end before the assertion.
        new JitterCoroutine(viewModel, null).invokeSuspend(Unit.INSTANCE);
        assertEquals(0, ((MutableStateFlow) viewModel.jitterMs.getValue()).getValue());
    }

    @Test
    public void nearestServerNotSeenIsChosenAsHttps() throws Exception {
        // The initializer's own loader waits on a socket that never answers; a filled one takes its place.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // The base url points at a socket that accepts but never replies, so the initializer's
            // own request hangs while choose swaps in a filled loader.
            System.setProperty("speedtest.base.url", "http://127.0.0.1:" + silent.getLocalPort());
            SpeedTestViewModel model = new SpeedTestViewModel(fragment.getWifiManager(), fragment.connectivityManager);
            // With nothing seen, near (40.1, -74.1) is closer to (40.0, -74.0) than far (10.0,
            // 10.0) and is chosen; its http url comes back as https.
            assertEquals("https://near/upload.php", choose(model, "none"));
            // Once near:8080 is seen, far is the only choice left.
            assertEquals("https://far/upload.php", choose(model, "near:8080"));
            assertEquals(true, ((MutableStateFlow) model.startTest.getValue()).getValue());
            // With every server seen there is none to choose: the error shows and the server stays.
            assertEquals("https://far/upload.php", choose(model, "near:8080", "far:8080"));
            assertEquals(true, model.getUploadResult().getValue());
        } finally {
            System.clearProperty("speedtest.base.url");
        }
    }

    private static String choose(SpeedTestViewModel model, String... seenHosts) throws Exception {
        // Clearing the set lets the loop below tell when the initializer has created its own fresh
        // set.
        model.seenServers = null;
        // The initializer blocks until a finished loader is in place, so it runs on its own thread
        // while this one supplies the loader.
        Thread initializer = new Thread(() -> new ConnectivityInitializer(model, null).invokeSuspend(Unit.INSTANCE));
        initializer.start();
        // Busy-waits in 1 ms steps, so the seen hosts go into the set the initializer made rather
        // than into one it would replace.
        while (model.seenServers == null) {
            Thread.sleep(1);
        }
        model.seenServers.addAll(List.of(seenHosts));
        ServerListLoader runner = new ServerListLoader();
        runner.latitude = 40.0;
        runner.longitude = -74.0;
        // Each id maps to an upload url. Its detail list puts latitude and longitude first and
        // host:port sixth, and the seen hosts are matched against that sixth entry.
        runner.serverUrls = new HashMap<>(Map.of(1, "http://near/upload.php", 2, "http://far/upload.php"));
        runner.serverDetails = new HashMap<>(Map.of(1, List.of("40.1", "-74.1", "", "", "", "near:8080"),
                2, List.of("10.0", "10.0", "", "", "", "far:8080")));
        // finished is set only after every field is filled, so a loader marked finished is already
        // complete.
        runner.finished = true;
        model.serverListLoader = runner;
        // Joining waits until the initializer has made its choice, so serverUrl is final when
        // read.
        initializer.join();
        return model.serverUrl;
    }

    @Test
    public void errorShowsNoticeAndLostNetworkStopsAndGoesBack() throws Exception {
        new SpeedTestErrorListener(viewModel).onError("timeout", 0);
        // Three seconds of looper time let the delayed work behind the error notice run.
        AppDriver.idle(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, binding.toggleView.getVisibility());

        // callbacks() waits until the view model has registered; losing the active network on each
        // callback ends the test with a toast and returns home.
        for (ConnectivityManager.NetworkCallback callback : SpeedTestRunTest.callbacks()) {
            callback.onLost(SpeedTestRunTest.connectivity().getActiveNetwork());
        }
        AppDriver.idle();
        assertEquals(activity.getString(R.string.test_stopped), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.menuFragment, AppDriver.destination(activity));
    }
}
