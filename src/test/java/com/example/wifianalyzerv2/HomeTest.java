/*
 * Drives the home screen against Robolectric's Wi-Fi, location and connectivity shadows. scan and
 * connect build the fake scan list and connection, and answer plays the system's reply to a
 * permission request. Each test then starts the app at home and reads views by id, covering which
 * missing piece the panel names, how the connected network is shown, the permission flow, where
 * each button leads, and the two-press exit.
 */
package com.example.wifianalyzerv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import com.example.wifianalyzerv2.ui.activities.MainActivity;
import com.example.wifianalyzerv2.ui.fragments.HomeFragment;

import java.security.Permission;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Granting both lets the screen skip its request; the request test grants only coarse, and the
     * app still asks.
     */
    static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private final Application app = RuntimeEnvironment.getApplication();
    private final WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    private final ShadowWifiManager wifi = shadowOf(wifiManager);
    private final ShadowLocationManager location = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    private MainActivity activity;

    /**
     * Every result gets the same WPA2 capabilities; only name, address, signal in dBm and
     * frequency in MHz vary.
     */
    static ScanResult scan(String ssid, String bssid, int level, int frequency) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.capabilities = "[WPA2-PSK][ESS]";
        result.level = level;
        result.frequency = frequency;
        return result;
    }

    /**
     * The connection's SSID is always Home whatever the results say; only the BSSID ties it to one
     * scan entry.
     */
    static void connect(ShadowWifiManager wifi, String bssid, ScanResult... results) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setBSSID(bssid);
        wifi.setConnectionInfo(info);
        wifi.setScanResults(Arrays.asList(results));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The panel takes the place of the details: details hidden, panel shown with the given message
     * and button text.
     */
    private void assertPanel(String message, String button) {
        assertEquals(View.GONE, activity.findViewById(R.id.wifi_group).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.permission_container).getVisibility());
        assertEquals(message, text(R.id.tv_permission_message));
        assertEquals(button, text(R.id.btn_permission));
    }

    private void click(int id) {
        // Idling after the click lets posted work such as navigation and toasts run before the
        // asserts.
        activity.findViewById(id).performClick();
        AppDriver.idle();
    }

    /** The system's answer to the oldest permission request not yet answered. */
    static void answer(MainActivity activity, int result) {
        Intent request = shadowOf(activity).getNextStartedActivity();
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        // Every requested name gets the same result: 0 is PERMISSION_GRANTED and -1 is
        // PERMISSION_DENIED.
        Arrays.fill(results, result);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        AppDriver.idle();
    }

    private void back() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.idle();
    }

    @Test
    public void panelNamesWhatIsMissing() {
        activity = AppDriver.startAtHome();
        assertPanel("Allow location permission to see your Wi-Fi details", "Allow Permission");

        shadowOf(app).grantPermissions(LOCATION);
        // With location allowed, the next missing piece, Wi-Fi, is named; each startAtHome builds
        // a new activity that reads the changed state.
        wifiManager.setWifiEnabled(false);
        activity = AppDriver.startAtHome();
        assertPanel("Please turn on Wi-Fi", "Connect");
        // Neither the panel's button nor the Wi-Fi tool turns Wi-Fi on: both show the same toast
        // and stay home.
        click(R.id.btn_permission);
        assertEquals("Please turn on Wi-Fi", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts proves the next one comes from btn_wifi and not from the first
        // click.
        ShadowToast.reset();
        click(R.id.btn_wifi);
        assertEquals("Please turn on Wi-Fi", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.menuFragment, AppDriver.destination(activity));

        wifiManager.setWifiEnabled(true);
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        activity = AppDriver.startAtHome();
        assertPanel("Please turn on location (GPS) to see your Wi-Fi details", "Turn On");
        // With GPS off, the button opens an alert dialog rather than a permission request.
        click(R.id.btn_permission);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Wi-Fi and GPS are both on, but with no active network the panel still names Wi-Fi.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity = AppDriver.startAtHome();
        assertPanel("Please turn on Wi-Fi", "Connect");
    }

    @Test
    public void showsConnectedNetworkWithChannelFromFrequency() {
        shadowOf(app).grantPermissions(LOCATION);
        // Pairs of a frequency in MHz and the channel number the screen shows for it.
        int[][] channels = {{2437, 6}, {2412, 1}, {2477, 14}, {5180, 1}};
        for (int[] channel : channels) {
            // The Cafe entry is stronger and listed first, so details showing Home at -55 dBm
            // prove the row is picked by the connection's BSSID.
            connect(wifi, "aa:bb:cc:dd:ee:ff", scan("Cafe", "11:22:33:44:55:66", -40, 2462), scan("Home", "aa:bb:cc:dd:ee:ff", -55, channel[0]));
            activity = AppDriver.startAtHome();
            assertEquals(channel[1] + "\nChannel", text(R.id.tv_channel));
        }
        // These asserts read the last activity, the one started with 5180 MHz.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wifi_group).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.permission_container).getVisibility());
        assertEquals("Home", text(R.id.tv_ssid));
        assertEquals("aa:bb:cc:dd:ee:ff", text(R.id.tv_bssid));
        assertEquals("-55 dBm\nSignal", text(R.id.tv_signal));
        assertEquals("5180MHz\nFrequency", text(R.id.tv_frequency));
    }

    @Test
    public void locationRequestDeniedShowsPanelGrantedShowsDetails() {
        // Coarse alone still shows the details at first, while a request for more is waiting.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        connect(wifi, "aa:bb:cc:dd:ee:ff", scan("Home", "aa:bb:cc:dd:ee:ff", -55, 2437));
        activity = AppDriver.startAtHome();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wifi_group).getVisibility());
        // Denying shows a toast and swaps the details for the panel.
        answer(activity, -1);
        assertEquals("Permission Denied.", ShadowToast.getTextOfLatestToast());
        assertPanel("Allow location permission to see your Wi-Fi details", "Allow Permission");

        click(R.id.btn_permission);
        // Granted before the reply is delivered, so the app's state agrees with the results of 0.
        shadowOf(app).grantPermissions(LOCATION);
        answer(activity, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wifi_group).getVisibility());
        assertEquals("Home", text(R.id.tv_ssid));
    }

    @Test
    public void buttonsMoveAsTheirKindsSay() {
        activity = AppDriver.startAtHome();
        // Each pair is a home button and the destination it must reach.
        int[][] moves = {{R.id.btn_settings, R.id.settingsFragment}, {R.id.btn_wifi, R.id.wifiListFragment},
                {R.id.btn_password_generator, R.id.passwordGeneratorFragment}, {R.id.btn_qr, R.id.qrScannerFragment},
                {R.id.btn_speed_test, R.id.speedTestFragment}};
        for (int[] move : moves) {
            click(move[0]);
            assertEquals(move[1], AppDriver.destination(activity));
            // Popping back to menuFragment, which stays on the stack, returns home before the next
            // button.
            AppDriver.navController(activity).popBackStack(R.id.menuFragment, false);
            AppDriver.idle();
        }
        click(R.id.btn_disconnect);
        // The disconnect button leaves the app for the system's Wi-Fi picker instead of
        // navigating.
        assertEquals("android.net.wifi.PICK_WIFI_NETWORK", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void backTwiceLeaves() {
        activity = AppDriver.startAtHome();
        HomeFragment home = (HomeFragment) AppDriver.screen(activity);
        back();
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        assertTrue(home.backPressedOnce);
        // After two seconds the flag drops, so the next press counts as a first press again.
        AppDriver.idle(Duration.ofSeconds(2));
        assertFalse(home.backPressedOnce);

        back();
        // That press only set the flag again, so the activity stays.
        assertFalse(activity.isFinishing());
        // The second press finishes, then exits the process: the exit is refused here.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            assertThrows(SecurityException.class, activity.getOnBackPressedDispatcher()::onBackPressed);
        } finally {
            System.setSecurityManager(null);
        }
        // finish ran before the refused exit, so the activity is finishing.
        assertTrue(activity.isFinishing());
    }
}
