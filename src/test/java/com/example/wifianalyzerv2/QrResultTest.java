/*
 * Checks the result screen that follows a scanned QR code, reusing the scanner test's helpers to
 * grant the camera, open the scanner and feed it a rendered code. The scan helper returns the
 * shown SSID and password joined by a bar, or null when the app does not reach the result screen,
 * so one string checks both parsing and navigation. Tests cover the copy, share, connect and back
 * buttons, WIFI payloads with fields in any order, and text that is not a usable WIFI payload.
 */
package com.example.wifianalyzerv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.example.wifianalyzerv2.ui.activities.MainActivity;
import com.example.wifianalyzerv2.ui.fragments.qr.QrScannerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QrResultTest {
    MainActivity activity;

    @Before
    public void startAtScanner() {
        // The permission is granted before the activity starts, so opening the scanner starts its
        // preview instead of asking.
        QrScannerTest.grantCamera();
        activity = AppDriver.startAtHome();
        QrScannerTest.openScanner(activity);
    }

    /** Scans the text from the scanner screen; returns the SSID and password shown. */
    String scan(String text) throws Exception {
        QrScannerTest.scan((QrScannerFragment) AppDriver.screen(activity), text);
        // A scan that leaves the app on the scanner, as a plain link does, gives null here.
        if (AppDriver.destination(activity) != R.id.qrResultFragment) {
            return null;
        }
        return ((TextView) activity.findViewById(R.id.tv_ssid)).getText() + "|" + ((TextView) activity.findViewById(R.id.tv_password)).getText();
    }

    ClipboardManager clipboard() {
        return (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Test
    public void copyShareConnectAndBack() throws Exception {
        assertEquals("Home|secret", scan("WIFI:S:Home;T:WPA;P:secret;;"));
        activity.findViewById(R.id.btn_copy).performClick();
        assertEquals("secret", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Password copied", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("WiFi Analyzer", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The share text ends with the store link's package id, followed by the network's SSID and
        // password on their own lines.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + activity.getPackageName() + " \nWifi Details:\nSSID: Home\nPassword: secret"));

        // Clearing first shows that the connect button itself puts the password back on the
        // clipboard.
        clipboard().clearPrimaryClip();
        activity.findViewById(R.id.btn_connect).performClick();
        assertEquals("secret", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("android.net.wifi.PICK_WIFI_NETWORK", shadowOf(activity).getNextStartedActivity().getAction());

        activity.findViewById(R.id.btn_back).performClick();
        AppDriver.idle();
        assertEquals(R.id.qrScannerFragment, AppDriver.destination(activity));
    }

    @Test
    public void wifiPayloadSplit() throws Exception {
        assertEquals("Cafe|pw", scan("WIFI:T:WPA;S:Cafe;P:pw;;"));
        // Back returns to the scanner, so the next scan starts from a live scanner screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.idle();
        assertEquals("Cafe|Secret", scan("WIFI:P:Secret;T:WPA;S:Cafe;;"));
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.idle();
        // A payload with no P field gives an empty password, hence "Open|".
        assertEquals("Open|", scan("WIFI:S:Open;T:nopass;;"));
    }

    @Test
    public void otherTextGoesBackToScanner() throws Exception {
        assertNull(scan("https://example.com"));
        assertEquals(R.id.qrScannerFragment, AppDriver.destination(activity));
        // A bare "WIFI:" prefix with no fields is also turned back to the scanner.
        assertNull(scan("WIFI:"));
        assertEquals(R.id.qrScannerFragment, AppDriver.destination(activity));
    }
}
