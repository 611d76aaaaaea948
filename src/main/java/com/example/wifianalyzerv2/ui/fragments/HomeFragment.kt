package com.example.wifianalyzerv2.ui.fragments

import D.h_2

import E.b_2

import M3.h0_2
import M3.w_2

import ads.NativeSplitAd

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

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.W_2

import base.BaseFragment

import com.google.android.material.datepicker.m_2

import databinding.HomeBinding

import flags.AppFlags

import home.BackPressCoroutine
import app.speedtest.ui.BooleanNoOpLambda
import app.speedtest.ui.HomeFragmentLambda
import app.speedtest.ui.WifiScanTask

import permissions.PermissionHelper

import util.ToastHolder

import kotlin.system.exitProcess

class HomeFragment : BaseFragment() {
    @JvmField
    var backPressedOnce = false

    @JvmField
    var pendingJob: h0_2? = null

    @JvmField
    val binding = lazy(HomeFragmentLambda(this, 0))

    fun getBinding(): HomeBinding = binding.value as HomeBinding

    override fun E(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = getBinding().root
        return view
    }

    override fun G() {
        (getBinding().nativeAdLayout.firstView as FrameLayout).takeIf { it.childCount > 0 }?.removeAllViews()

        (getBinding().nativeAdLayout.secondView as TextView).visibility = View.VISIBLE

        L = true
    }

    /**
     * Each failed check shows the permission panel with its own message and button text. Only full
     * success shows the Wi-Fi group.
     */
    override fun L() {
        L = true

        val context = o()
        // A result of 0 from either check counts as granted, so coarse location alone is enough.
        if (context != null &&
            (
                h_2.a(context, "android.permission.ACCESS_FINE_LOCATION") == 0 ||
                    h_2.a(context, "android.permission.ACCESS_COARSE_LOCATION") == 0
            )
        ) {
            val isWifiEnabled = getWifiManager().isWifiEnabled
            if (isWifiEnabled) {
                val activity = m()
                // A detached fragment (null activity) counts as GPS off.
                val isGPSEnabled =
                    activity != null &&
                        (b_2.b(activity, LocationManager::class.java) as LocationManager)
                            .isProviderEnabled(LocationManager.GPS_PROVIDER)

                if (isGPSEnabled) {
                    getBinding().wifiGroup.visibility = View.VISIBLE
                    getBinding().permissionContainer.visibility = View.GONE
                    // The Wi-Fi group is already shown when this returns early on a null activity,
                    // so no request is made.
                    requestLocationPermissions(m() ?: return)
                } else {
                    getBinding().wifiGroup.visibility = View.GONE
                    getBinding().permissionContainer.visibility = View.VISIBLE

                    val permissionText = s(2131886312)
                    getBinding().permissionMessage.text = permissionText

                    val permissionAllow = s(2131886345)
                    getBinding().btnPermission.text = permissionAllow
                }
            } else {
                getBinding().wifiGroup.visibility = View.GONE
                getBinding().permissionContainer.visibility = View.VISIBLE

                val permissionText = s(2131886313)
                getBinding().permissionMessage.text = permissionText

                val permissionAllow = s(2131886150)
                getBinding().btnPermission.text = permissionAllow
            }
        } else {
            getBinding().wifiGroup.visibility = View.GONE
            getBinding().permissionContainer.visibility = View.VISIBLE

            val permissionText = s(2131886181)
            getBinding().permissionMessage.text = permissionText

            val permissionAllow = s(2131886108)
            getBinding().btnPermission.text = permissionAllow
        }
    }

    override fun P(view: View, savedInstanceState: Bundle?) {
        super.P(view, savedInstanceState)

        AppFlags.homeOpened = true

        val adLayout = getBinding().nativeAdLayout
        val context = o()
        if (context != null) {
            val nativeAd = NativeSplitAd(context as o3.i, false)
            NativeSplitAd.showNativeSplitExt(
                nativeAd,
                adLayout.thirdView as ConstraintLayout,
                adLayout.firstView as FrameLayout,
                160,
                s(2131886286),
                BooleanNoOpLambda.INSTANCE,
            )
        }

        (getBinding().toolbar.firstView as ImageView).visibility = View.GONE

        (getBinding().toolbar.secondView as ImageView).apply {
            visibility = View.VISIBLE

            setOnClickListener(m_2(HomeFragmentLambda(this@HomeFragment, 1), 2))
        }

        getBinding().btnWifi.setOnClickListener(m_2(HomeFragmentLambda(this, 2), 2))

        getBinding().btnPasswordGenerator.setOnClickListener(m_2(HomeFragmentLambda(this, 3), 2))

        getBinding().btnQr.setOnClickListener(m_2(HomeFragmentLambda(this, 4), 2))

        getBinding().btnSpeedTest.setOnClickListener(m_2(HomeFragmentLambda(this, 5), 2))

        getBinding().btnDisconnect.setOnClickListener(m_2(HomeFragmentLambda(this, 6), 2))

        getBinding().btnPermission.setOnClickListener(m_2(HomeFragmentLambda(this, 7), 2))
    }

    override fun onBackPressed() {
        // A second back press while the flag is still set closes the app
        if (backPressedOnce) {
            m()?.finish()
            exitProcess(0)
        }

        val context = o()
        // The earlier toast is cancelled so repeated presses show one toast instead of a queue.
        ToastHolder.currentToast?.cancel()
        val toast = Toast.makeText(context, "Press again to exit", Toast.LENGTH_SHORT)
        ToastHolder.currentToast = toast
        toast?.show()
        // The flag is set after the toast, so only a press made while it is still set reaches the
        // exit branch.
        backPressedOnce = true

        // Any earlier job is cancelled before a new one starts, so only one job is running at a
        // time.
        pendingJob?.let { w_2.d(it) }

        pendingJob = w_2.k(W_2.g(this), null, BackPressCoroutine(this, null), 3)
    }

    fun requestLocationPermissions(activity: h.g_2) {
        val networkInfo = mConnectivityManager.activeNetworkInfo

        Log.i("current_wifi_details", "wifiScanList: $networkInfo")

        // No active network gives the same panel as Wi-Fi being off, and no permission request is
        // made.
        networkInfo?.apply {
            PermissionHelper.requestPermissions(
                activity,
                arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"),
                s(2131886180),
                WifiScanTask(activity, this@HomeFragment, 0),
            )
        } ?: run {
            getBinding().wifiGroup.visibility = View.GONE
            getBinding().permissionContainer.visibility = View.VISIBLE

            val permissionText = s(2131886313)
            getBinding().permissionMessage.text = permissionText

            val permissionAllow = s(2131886150)
            getBinding().btnPermission.text = permissionAllow
        }
    }
}
