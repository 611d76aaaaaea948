/*
 * Drives the home screen, choosing on each resume between the feature buttons (wifiGroup) and a
 * permission panel. It checks location permission, then Wi-Fi state, then the GPS provider, and
 * the first failing check sets the panel's message and button text. On view creation it shows a
 * native ad and wires each button to a HomeFragmentLambda that differs only in its index;
 * onDestroyView empties the ad slot again. Back presses use a two-press exit: the first shows a
 * toast, sets backPressedOnce and launches a coroutine into pendingJob, and a press while the flag
 * is set finishes the activity and ends the process.
 */
package com.example.wifianalyzerv2.ui.fragments

import ads.NativeAdManager

import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import app.wifi.service.BaseFragment

import callbacks.ClickAction

import databinding.HomeBinding

import flags.AppFlags

import app.speedtest.ui.BackPressCoroutine
import app.speedtest.ui.BooleanNoOpLambda
import app.speedtest.ui.HomeFragmentLambda
import app.speedtest.ui.WifiScanTask

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import permissions.PermissionHelper

import util.ToastHolder

import kotlin.system.exitProcess

class HomeFragment : BaseFragment() {
    /**
     * True after a back press; while it stays true, the next back press exits.
     */
    @JvmField
    var backPressedOnce = false

    /**
     * Holds the coroutine from the latest back press so that the next press can cancel it before
     * launching another, leaving at most one running.
     */
    @JvmField
    var pendingJob: Job? = null

    @JvmField
    val binding = lazy(HomeFragmentLambda(this, 0))

    fun getBinding(): HomeBinding = binding.value as HomeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return getBinding().root
    }

    /**
     * The lazy binding outlives the view, so onCreateView returns the same root after recreation;
     * emptying the ad container here lets the next onViewCreated add its ad to an empty slot.
     */
    override fun onDestroyView() {
        (getBinding().nativeAdLayout.firstView as FrameLayout).takeIf { it.childCount > 0 }?.removeAllViews()

        (getBinding().nativeAdLayout.secondView as TextView).visibility = View.VISIBLE

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        val context = context
        // A PERMISSION_GRANTED result from either check counts, so coarse location alone is enough.
        if (context != null &&
            (
                ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED
            )
        ) {
            // Reached only with location permission; with Wi-Fi off, the Wi-Fi message pair below
            // is shown instead.
            val isWifiEnabled = wifiManager.isWifiEnabled
            if (isWifiEnabled) {
                val activity = hostActivity
                // Counts as false when hostActivity is null, which sends the code to the GPS
                // panel.
                val isGPSEnabled =
                    activity != null &&
                        (ContextCompat.getSystemService(activity, LocationManager::class.java) as LocationManager)
                            .isProviderEnabled(LocationManager.GPS_PROVIDER)

                if (isGPSEnabled) {
                    getBinding().wifiGroup.visibility = View.VISIBLE
                    getBinding().permissionContainer.visibility = View.GONE
                    // If hostActivity is null here, onResume returns with wifiGroup shown but no
                    // permission request made.
                    requestLocationPermissions(hostActivity ?: return)
                } else {
                    getBinding().wifiGroup.visibility = View.GONE
                    getBinding().permissionContainer.visibility = View.VISIBLE

                    val permissionText = getString(2131886312)
                    getBinding().permissionMessage.text = permissionText

                    val permissionAllow = getString(2131886345)
                    getBinding().btnPermission.text = permissionAllow
                }
            } else {
                getBinding().wifiGroup.visibility = View.GONE
                getBinding().permissionContainer.visibility = View.VISIBLE

                val permissionText = getString(2131886313)
                getBinding().permissionMessage.text = permissionText

                val permissionAllow = getString(2131886150)
                getBinding().btnPermission.text = permissionAllow
            }
        } else {
            // No location permission: the same message and button pair that
            // onLocationPermissionDenied sets.
            getBinding().wifiGroup.visibility = View.GONE
            getBinding().permissionContainer.visibility = View.VISIBLE

            val permissionText = getString(2131886181)
            getBinding().permissionMessage.text = permissionText

            val permissionAllow = getString(2131886108)
            getBinding().btnPermission.text = permissionAllow
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppFlags.homeOpened = true

        val adLayout = getBinding().nativeAdLayout
        val context = context
        if (context != null) {
            // Assumes the fragment's context is its hosting AppCompatActivity; the cast throws if
            // it is not.
            val nativeAd = NativeAdManager(context as AppCompatActivity, false)
            NativeAdManager.showNativeIfOnline(
                nativeAd,
                adLayout.thirdView as ConstraintLayout,
                adLayout.firstView as FrameLayout,
                160,
                getString(2131886286),
                BooleanNoOpLambda.VARIANT_0,
            )
        }

        (getBinding().toolbar.firstView as ImageView).visibility = View.GONE

        (getBinding().toolbar.secondView as ImageView).apply {
            // The second toolbar icon is shown in place of the first and given click index 1.
            visibility = View.VISIBLE

            setOnClickListener(ClickAction(HomeFragmentLambda(this@HomeFragment, 1)))
        }

        // Buttons get indexes 2 to 7, one each, with btnPermission last at 7.
        getBinding().btnWifi.setOnClickListener(ClickAction(HomeFragmentLambda(this, 2)))

        getBinding().btnPasswordGenerator.setOnClickListener(ClickAction(HomeFragmentLambda(this, 3)))

        getBinding().btnQr.setOnClickListener(ClickAction(HomeFragmentLambda(this, 4)))

        getBinding().btnSpeedTest.setOnClickListener(ClickAction(HomeFragmentLambda(this, 5)))

        getBinding().btnDisconnect.setOnClickListener(ClickAction(HomeFragmentLambda(this, 6)))

        getBinding().btnPermission.setOnClickListener(ClickAction(HomeFragmentLambda(this, 7)))
    }

    override fun onBackPressed() {
        // A second back press while the flag is still set closes the app
        if (backPressedOnce) {
            hostActivity?.finish()
            // exitProcess ends the process at once, so nothing after this line runs on the second
            // press.
            exitProcess(0)
        }

        val context = context
        // The toast lives in the shared ToastHolder, so cancelling it first keeps repeated presses
        // from queueing toasts.
        ToastHolder.currentToast?.cancel()
        val toast = Toast.makeText(context, "Press again to exit", Toast.LENGTH_SHORT)
        ToastHolder.currentToast = toast
        toast?.show()
        backPressedOnce = true

        pendingJob?.let { it.cancel() }

        pendingJob = lifecycleScope.launch(block = BackPressCoroutine(this))
    }

    /**
     * The location request was denied: the panel asks for the permission.
     */
    fun onLocationPermissionDenied() {
        getBinding().wifiGroup.visibility = View.GONE
        getBinding().permissionContainer.visibility = View.VISIBLE
        getBinding().permissionMessage.text = getString(2131886181)
        getBinding().btnPermission.text = getString(2131886108)
    }

    /**
     * Requests both location permissions only when an active network exists, passing a rationale
     * string and a WifiScanTask callback; activeNetworkInfo is null when no network is active.
     */
    fun requestLocationPermissions(activity: AppCompatActivity) {
        val networkInfo = connectivityManager.activeNetworkInfo

        Log.i("current_wifi_details", "wifiScanList: $networkInfo")

        networkInfo?.apply {
            PermissionHelper.requestPermissions(
                activity,
                arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"),
                getString(2131886180),
                WifiScanTask(activity, this@HomeFragment, 0),
            )
        } ?: run {
            // No active network: shows the same message and button pair as the Wi-Fi-disabled
            // branch of onResume.
            getBinding().wifiGroup.visibility = View.GONE
            getBinding().permissionContainer.visibility = View.VISIBLE

            val permissionText = getString(2131886313)
            getBinding().permissionMessage.text = permissionText

            val permissionAllow = getString(2131886150)
            getBinding().btnPermission.text = permissionAllow
        }
    }
}
