/*
 * Handles the result of a location-permission request for one of two Wi-Fi screens, chosen by
 * type: 0 is the home screen, any other value the Wi-Fi list. On denial it runs the base handler,
 * then the fragment's own denial callback. On grant it checks the GPS provider, then reads the
 * fragment's WifiManager scan results and connection info. The home branch writes the connected
 * network's details into the home binding, while the list branch rebuilds the fragment's wifiList
 * from named networks, sorts it, selects the first entry and refreshes the adapter. Exceptions
 * inside either branch are logged, not rethrown.
 */
package app.speedtest.ui

import android.content.Context
import android.location.LocationManager
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.wifi.service.BaseFragment
import com.example.wifianalyzerv2.ui.fragments.HomeFragment
import com.example.wifianalyzerv2.ui.fragments.WifiListFragment
import model.WifiItem
import permissions.PermissionHandler
import sort.WifiItemComparator
import util.ToastHolder

/**
 * type decides which fragment class both callbacks cast to, so it must match fragment: 0 for
 * HomeFragment, anything else for WifiListFragment, or the cast throws ClassCastException.
 */
class WifiScanTask(
    private val activity: FragmentActivity,
    private val fragment: BaseFragment,
    private val type: Int
) : PermissionHandler() {

    override fun onDenied(context: Context, list: ArrayList<String>) {
        when (type) {
            0 -> {
                super.onDenied(context, list)
                (fragment as HomeFragment).onLocationPermissionDenied()
            }

            else -> {
                super.onDenied(context, list)
                (fragment as WifiListFragment).onLocationPermissionDenied()
            }
        }
    }

    override fun onGranted() {
        when (type) {
            0 -> {
                // The cast sits outside the try, so a fragment of the wrong class throws instead
                // of being logged.
                val fragment = fragment as HomeFragment
                try {
                    val locationManager =
                        ContextCompat.getSystemService(activity, LocationManager::class.java) as LocationManager
                    // With the GPS provider off, no results are read and the location dialog is
                    // shown instead.
                    if (locationManager.isProviderEnabled("gps")) {
                        val scanResults = fragment.wifiManager.scanResults
                        val connectionInfo = fragment.wifiManager.connectionInfo
                        for (i in 0 until scanResults.size) {
                            // 2.4 GHz channel number from the frequency
                            val channel = when (scanResults[i].frequency) {
                                // For example 2437 MHz gives 6; any frequency not listed,
                                // including 2412 and every 5 GHz value, gives 1.
                                2417 -> 2
                                2422 -> 3
                                2427 -> 4
                                2432 -> 5
                                2437 -> 6
                                2442 -> 7
                                2447 -> 8
                                2452 -> 9
                                2457 -> 10
                                2462 -> 11
                                2467 -> 12
                                2472 -> 13
                                2477 -> 14
                                else -> 1
                            }
                            val isConnected = connectionInfo.bssid == scanResults[i].BSSID
                            // Only a result whose BSSID equals the connected one fills the card,
                            // and an empty connected BSSID matches nothing; if several results
                            // match, the last one's values remain.
                            if (connectionInfo.bssid != "" && isConnected) {
                                val binding = fragment.getBinding()
                                // Connection SSIDs come wrapped in double quotes, which are all
                                // removed, so a quoted Home shows as Home.
                                binding.tvSsid.text = connectionInfo.ssid.replace("\"", "")
                                binding.tvBssid.text = connectionInfo.bssid
                                // Each tile holds its value, a newline, then a string resource
                                // text, such as 6 over that text for the channel.
                                binding.tvChannel.text = "$channel\n${fragment.getString(2131886127)}"
                                binding.tvSignal.text =
                                    "${scanResults[i].level} dBm\n${fragment.getString(2131886340)}"
                                binding.tvFrequency.text =
                                    "${scanResults[i].frequency}MHz\n${fragment.getString(2131886170)}"
                                binding.wifiGroup.visibility = View.VISIBLE
                                binding.permissionContainer.visibility = View.GONE
                            }
                        }
                    } else {
                        ToastHolder.showLocationDialog(activity)
                    }
                } catch (e: Exception) {
                    // Any failure in lookup or binding is only logged, leaving the screen
                    // unchanged.
                    Log.i("check_values_wifi", "wifiScanList: " + e.message)
                }
            }

            else -> {
                val fragment = fragment as WifiListFragment
                try {
                    val locationManager =
                        ContextCompat.getSystemService(activity, LocationManager::class.java) as LocationManager
                    if (!locationManager.isProviderEnabled("gps")) {
                        ToastHolder.showLocationDialog(activity)
                        return
                    }
                    val scanResults = fragment.wifiManager.scanResults
                    val connectionInfo = fragment.wifiManager.connectionInfo
                    val wifiList = fragment.wifiList
                    // The shared list is emptied before refilling, so repeated grants do not
                    // duplicate entries.
                    wifiList.clear()
                    for (i in 0 until scanResults.size) {
                        // 2.4 GHz channel number from the frequency
                        val channel = when (scanResults[i].frequency) {
                            2417 -> 2
                            2422 -> 3
                            2427 -> 4
                            2432 -> 5
                            2437 -> 6
                            2442 -> 7
                            2447 -> 8
                            2452 -> 9
                            2457 -> 10
                            2462 -> 11
                            2467 -> 12
                            2472 -> 13
                            2477 -> 14
                            else -> 1
                        }
                        val isConnected = connectionInfo.bssid == scanResults[i].BSSID
                        // Results with an empty SSID are left out of the list.
                        if (scanResults[i].SSID != "") {
                            val ssid: String = scanResults[i].SSID
                            val level = scanResults[i].level
                            val bssid = scanResults[i].BSSID
                            val capabilities: String = scanResults[i].capabilities
                            // Brackets are removed without a separator, so [WPA2-PSK-CCMP][ESS]
                            // becomes WPA2-PSK-CCMPESS.
                            val security = capabilities.replace("[", "").replace("]", "")
                            // signal and level hold the same reading, and capabilities keeps the
                            // bracketed form next to the cleaned security string.
                            val signal = scanResults[i].level
                            val rawCapabilities = scanResults[i].capabilities
                            val frequency = scanResults[i].frequency
                            val item = WifiItem()
                            item.ssid = ssid
                            item.level = level
                            item.bssid = bssid
                            item.security = security
                            item.signal = signal
                            item.channel = channel
                            item.capabilities = rawCapabilities
                            item.frequency = frequency
                            item.isConnected = isConnected
                            // Every item starts unselected; only the first one after sorting is
                            // selected below.
                            item.isSelected = false
                            wifiList.add(item)
                        }
                        // Logged once per scan result, showing the list's running size.
                        Log.i("check_values_wifi", "wifiScanList: size: " + wifiList.size)
                    }
                    // WifiItemComparator(3) sets the order, and whichever item lands at index 0
                    // becomes the selected one.
                    if (wifiList.size > 1) {
                        wifiList.sortWith(WifiItemComparator(3))
                    }
                    // The placeholder shows only when no named network was found.
                    if (wifiList.size > 0) {
                        fragment.binding.placeHolder.visibility = View.GONE
                        wifiList[0].isSelected = true
                    } else {
                        fragment.binding.placeHolder.visibility = View.VISIBLE
                    }
                    // A single notify after all edits redraws the whole list, covering the
                    // cleared, added and reselected items.
                    fragment.adapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    Log.i("check_values_wifi", "wifiScanList: " + e.message)
                }
            }
        }
    }
}
