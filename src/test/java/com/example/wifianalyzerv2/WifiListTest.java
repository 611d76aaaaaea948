/*
 * Drives the Wi-Fi list screen under Robolectric. The tests set location permission, GPS and Wi-Fi
 * state and fake scan results through shadows and HomeTest helpers, then start the app at home and
 * reach the list. openList taps the Wi-Fi button and checks that navigation arrived. row and click
 * work on the activity that openList stores, so they only work after it. The tests check row order
 * and labels, the expand and connect buttons, the placeholder, the location dialog and the
 * Wi-Fi-off toast, and the last two expect a return to the menu.
 */
package com.example.wifianalyzerv2;

import static com.example.wifianalyzerv2.HomeTest.LOCATION;
import static com.example.wifianalyzerv2.HomeTest.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.wifilist.WifiViewHolder;

import com.example.wifianalyzerv2.ui.activities.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WifiListTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    private MainActivity activity;

    private void openList() {
        activity = AppDriver.startAtHome();
        activity.findViewById(R.id.btn_wifi).performClick();
        // A short idle lets the navigation started by the click finish before the destination is
        // checked.
        AppDriver.idle(Duration.ofMillis(100));
        assertEquals(R.id.wifiListFragment, AppDriver.destination(activity));
    }

    /**
     * Scrolls first because a RecyclerView keeps holders only for laid-out positions, and
     * findViewHolderForAdapterPosition gives null for the rest.
     */
    private WifiViewHolder row(int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        AppDriver.idle(Duration.ofMillis(100));
        return (WifiViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private void click(View view) {
        view.performClick();
        AppDriver.idle(Duration.ofMillis(100));
    }

    @Test
    public void scanResultsBecomeSortedRows() {
        shadowOf(app).grantPermissions(LOCATION);
        HomeTest.connect(shadowOf(wifiManager), "b3",
                scan("", "b0", -30, 2412), scan("Home", "b1", -70, 5180), scan("Cafe5G", "b2", -50, 5200),
                scan("Net", "b3", -60, 2437), scan("Lab 2.4g", "b4", -80, 2412), scan("Edge", "b5", -90, 5900));
        openList();
        assertEquals(View.GONE, activity.findViewById(R.id.place_holder).getVisibility());
        // The expected order follows signal level, from Cafe5G at -50 down to Edge at -90. The
        // result with a blank SSID is the strongest at -30 but gives no row, so six results make
        // five rows.
        String[] names = {"Cafe5G", "Net - 2.4G", "Home - 5G", "Lab 2.4g", "Edge - 2.4G"};
        assertEquals(names.length, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], row(i).ssidText.getText().toString());
            // Only index 1 shows Connected: Net, whose BSSID b3 is the one passed to connect.
            assertEquals(i == 1 ? "Connected" : "Connect", row(i).connectButton.getText().toString());
            // Only the first row starts expanded.
            assertEquals(i == 0, row(i).expandableLayout.isExpanded());
        }
        assertEquals("b2", row(0).macText.getText().toString());
        assertEquals("5200 MHz", row(0).frequencyText.getText().toString());

        // Row 1 expands while row 0 stays open, and a second tap collapses row 0, so each row
        // toggles on its own.
        click(row(1).expandButton);
        click(row(0).expandButton);
        assertTrue(row(1).expandableLayout.isExpanded());
        assertEquals(View.GONE, row(0).expandableLayout.getVisibility());

        // Connect on the connected row starts an activity with the system's pick-Wi-Fi-network
        // action.
        click(row(1).connectButton);
        assertEquals("android.net.wifi.PICK_WIFI_NETWORK", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void emptyScanOrDeniedPermissionShowsPlaceholder() {
        shadowOf(app).grantPermissions(LOCATION);
        // With no scan results the list has no rows, so the placeholder shows.
        HomeTest.connect(shadowOf(wifiManager), "b1");
        openList();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.place_holder).getVisibility());

        // A denied permission keeps the placeholder even with one scan result. openList starts a
        // fresh activity from home before HomeTest.answer replies with -1.
        shadowOf(app).denyPermissions(LOCATION);
        HomeTest.connect(shadowOf(wifiManager), "b1", scan("Home", "b1", -70, 5180));
        openList();
        HomeTest.answer(activity, -1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.place_holder).getVisibility());
    }

    @Test
    public void gpsOffShowsLocationDialog() {
        shadowOf(app).grantPermissions(LOCATION);
        // Only GPS is switched off. openList still asserts that the list was reached before the
        // dialog is checked.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        openList();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("Location is off", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // A back press from here ends on the menu, not on the list.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.idle();
        assertEquals(R.id.menuFragment, AppDriver.destination(activity));
    }

    @Test
    public void wifiOffToastsAndGoesBack() {
        // No location permission is granted here, and the list is reached by navigating directly
        // rather than through the Wi-Fi button.
        activity = AppDriver.startAtHome();
        // Wi-Fi is turned off after the app starts but before the list opens.
        wifiManager.setWifiEnabled(false);
        AppDriver.navController(activity).navigate(R.id.wifiListFragment);
        AppDriver.idle();
        assertEquals("Please turn on Wi-Fi", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.menuFragment, AppDriver.destination(activity));
    }
}
