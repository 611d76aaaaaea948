/*
 * Runs the whole speed test from home's button against a local server that is started for each
 * test, and also checks what happens with no network. System properties point the TLS trust store,
 * base url and ping host at that server and are cleared afterwards. A run is driven by idling the
 * main looper in 10 ms steps while sampling the phase label, the rate texts and the gauge until
 * the result group shows. The static connectivity and callbacks helpers are shared with
 * SpeedTestRulesTest.
 */
package com.example.wifianalyzerv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.example.wifianalyzerv2.ui.activities.MainActivity;
import com.example.wifianalyzerv2.ui.fragments.SpeedTestFragment;

import databinding.SpeedTestBinding;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import speedserver.LocalSpeedServer;

/**
 * The speed test from home's button: a whole run against the local stand-in server, and no network.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestRunTest {
    /**
     * These keys are set in startServer in the same order as its values array and are all cleared
     * in stopServer.
     */
    private static final String[] PROPERTIES = {"javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword",
            "javax.net.ssl.trustStoreType", "speedtest.base.url", "speedtest.ping.host"};
    private LocalSpeedServer server;

    /** The stand-in server starts with the test's security providers in place; the test trusts its certificate. */
    @Before
    public void startServer() throws Exception {
        server = LocalSpeedServer.start();
        // values[i] goes to PROPERTIES[i]: the trust store path, its password, the PKCS12 type,
        // the server's base url and the loopback ping host.
        String[] values = {server.trustStoreFile().getPath(), server.keyStorePassword(), "PKCS12",
                server.baseUrl(), "127.0.0.1"};
        for (int i = 0; i < PROPERTIES.length; i++) {
            System.setProperty(PROPERTIES[i], values[i]);
        }
    }

    @After
    public void stopServer() {
        server.stop();
        for (String key : PROPERTIES) {
            System.clearProperty(key);
        }
    }

    static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** The network callbacks, once the screen's view model has registered its own. */
    static Set<ConnectivityManager.NetworkCallback> callbacks() throws InterruptedException {
        // Polls up to 1000 times at 10 ms, about 10 seconds, because registration can lag behind
        // the screen opening. After that it returns whatever is registered, possibly an empty set.
        for (int i = 0; i < 1000 && shadowOf(connectivity()).getNetworkCallbacks().isEmpty(); i++) {
            Thread.sleep(10);
        }
        return shadowOf(connectivity()).getNetworkCallbacks();
    }

    @Test
    public void wholeRunShowsRatesInChosenUnitThenResultAndRunsAgain() throws Exception {
        // The unit is stored before the activity starts, so the screen opens in MB/s.
        RuntimeEnvironment.getApplication().getSharedPreferences("wifiAnalyzerPref", Context.MODE_PRIVATE)
                .edit().putString("speed_unit", "MB/s").commit();
        MainActivity activity = AppDriver.startAtHome();
        activity.findViewById(R.id.btn_speed_test).performClick();
        AppDriver.idle();
        assertEquals(R.id.speedTestFragment, AppDriver.destination(activity));
        SpeedTestBinding binding = ((SpeedTestFragment) AppDriver.screen(activity)).getBinding();
        // 240 is the gauge's maximum when the unit is MB/s.
        assertEquals(240f, binding.gauge.getMaxSpeed(), 0f);
        for (ConnectivityManager.NetworkCallback callback : callbacks()) {
            // Announcing the active network to each registered callback is what the run waits for
            // here.
            callback.onAvailable(connectivity().getActiveNetwork());
        }
        runToResult(activity, binding);
        assertEquals("Loss\n0%", binding.lossText.getText().toString());

        binding.btnTestAgain.performClick();
        AppDriver.idle();
        assertEquals(View.GONE, binding.groupResult.getVisibility());
        assertEquals(View.VISIBLE, binding.testGroup.getVisibility());
        runToResult(activity, binding);
    }

    /** Idles until the result shows; the rates and the gauge went through the run in MB/s. */
    private static void runToResult(MainActivity activity, SpeedTestBinding binding) throws InterruptedException {
        double download = 0;
        double upload = 0;
        Set<String> phases = new HashSet<>();
        // Caps the run at 40 seconds of wall time; if the result never shows, the visibility check
        // after the loop fails.
        long deadline = System.currentTimeMillis() + 40_000;
        while (binding.groupResult.getVisibility() != View.VISIBLE && System.currentTimeMillis() < deadline) {
            AppDriver.idle(Duration.ofMillis(10));
            phases.add(binding.phaseText.getText().toString());
            // In MB/s the gauge (up to 240) goes to the value of the text written last.
            double latest = number(binding.uploadText) > 0 ? number(binding.uploadText) : number(binding.downloadText);
            // The gauge is compared only when both the text and the gauge are nonzero, which skips
            // the start of each phase.
            if (latest > 0 && binding.gauge.currentValue > 0) {
                assertEquals((float) latest, binding.gauge.currentValue, 0f);
            }
            download = Math.max(download, number(binding.downloadText));
            upload = Math.max(upload, number(binding.uploadText));
            // A short real sleep gives background work time between looper idles.
            Thread.sleep(2);
        }
        assertEquals(View.VISIBLE, binding.groupResult.getVisibility());
        assertEquals(View.GONE, binding.testGroup.getVisibility());
        assertTrue(download > 0 && upload > 0);
        assertTrue(phases.contains(activity.getString(R.string.download)) && phases.contains(activity.getString(R.string.upload)));
    }

    private static double number(TextView view) {
        String text = view.getText().toString();
        // Text that is not a plain number, such as a placeholder, counts as 0, while "12.5" parses
        // to 12.5.
        return text.matches("[0-9.]+") ? Double.parseDouble(text) : 0;
    }

    @Test
    public void noNetworkToastsAndGoesBack() {
        MainActivity activity = AppDriver.startAtHome();
        // With no active network info, opening the screen shows the connection error toast and
        // navigates back to home.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        activity.findViewById(R.id.btn_speed_test).performClick();
        AppDriver.idle();
        assertEquals(activity.getString(R.string.connection_error), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.menuFragment, AppDriver.destination(activity));
    }
}
