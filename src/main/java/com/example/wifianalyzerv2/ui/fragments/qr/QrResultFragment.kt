/*
 * Shows the SSID and password parsed from a Wi-Fi QR payload passed as the "qr_result" argument,
 * along with copy, share and connect buttons and a native ad. Parsing happens once in
 * onViewCreated; a payload of five characters or fewer, or one without "WIFI:", calls
 * onBackPressed instead. copyToClipboard reads the password back from tvPassword, so it copies
 * whatever parsing left there.
 */
package com.example.wifianalyzerv2.ui.fragments.qr

import ads.NativeAdManager

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import app.wifi.service.BaseFragment
import app.wifilist.WifiActionLambda

import callbacks.ClickAction

import databinding.QrResultBinding

import qrscan.NoOpBooleanHandler
import qrscan.QrResultBindingInit

import util.ToastHolder

class QrResultFragment : BaseFragment() {
    @JvmField
    val binding = lazy(QrResultBindingInit(this, 0))

    companion object {
        @JvmStatic
        fun copyToClipboard(fragment: QrResultFragment) {
            // The service is taken from requireContext(), so this must run while the fragment is attached.
            val clipboardManager = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            // If password parsing failed, this copies whatever tvPassword already held.
            val clip =
                ClipData.newPlainText("text", (fragment.binding.value as QrResultBinding).tvPassword.text.toString())

            clipboardManager.apply {
                setPrimaryClip(clip)
            }

            val context = fragment.context

            val message = fragment.getString(2131886305)

            // Cancels the previous toast held in ToastHolder so that repeated copies show one
            // toast at a time.
            ToastHolder.currentToast?.cancel()
            val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
            ToastHolder.currentToast = toast
            toast?.show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return (binding.value as QrResultBinding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val qrBinding = binding.value as QrResultBinding

        (qrBinding.toolbar.thirdView as TextView).text = getString(2131886325)

        (qrBinding.toolbar.firstView as ImageView).setOnClickListener(ClickAction(QrResultBindingInit(this, 1)))

        val bundle = arguments

        // A missing bundle or key becomes "", which fails the length check below and leads to
        // onBackPressed.
        val qrResult = bundle?.getString("qr_result") ?: ""

        // "WIFI:" alone is exactly 5 characters, so the strict > 5 rejects it.
        if (qrResult.length > 5 && qrResult.contains("WIFI:")) {
            // Wi-Fi QR payloads hold ';'-separated fields of the form key:value
            val fields =
                qrResult.split(Regex(";"))
                    .toTypedArray()

            try {
                // With "WIFI:S:Home;T:WPA;P:pw;;", fields[0] is "WIFI:S:Home", and index 2 after
                // splitting on ':' gives "Home". Otherwise the SSID is read from the "S:" field.
                if (fields[0].startsWith("WIFI:S:")) {
                    qrBinding.tvSsid.text =
                        fields[0].split(Regex(":"))
                            .toTypedArray()[2]
                } else {
                    // With "WIFI:T:WPA;S:Home;P:pw;;", fields[0] is "WIFI:T:WPA", so the "S:Home"
                    // field is found, and index 1 gives "Home".
                    qrBinding.tvSsid.text =
                        fields.first { it.startsWith("S:") }.split(Regex(":"))
                            .toTypedArray()[1]
                }
            } catch (e: Exception) {
                // A missing "S:" field or a short split throws; tvSsid then keeps its previous
                // text.
                e.printStackTrace()
            }

            // A separate try lets the password still be parsed when the SSID parse fails.
            try {
                // The "P:pw" field gives "pw", wherever it stands.
                qrBinding.tvPassword.text =
                    fields.first { it.removePrefix("WIFI:").startsWith("P:") }.substringAfter("P:")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // The method goes on after this call, so the listeners and ad below are still set up.
            onBackPressed()
        }

        qrBinding.btnCopy.setOnClickListener(ClickAction(QrResultBindingInit(this, 2)))

        qrBinding.btnShare.setOnClickListener(ClickAction(WifiActionLambda(this, 3, qrBinding)))

        qrBinding.btnConnect.setOnClickListener(ClickAction(QrResultBindingInit(this, 3)))

        val adLayout = (binding.value as QrResultBinding).nativeAdLayout
        val context = context
        if (context != null) {
            // Like the home screen, this casts the context to AppCompatActivity and passes its own
            // size value and a no-op handler.
            val nativeAdManager = NativeAdManager(context as AppCompatActivity, false)
            NativeAdManager.showNativeIfOnline(
                nativeAdManager,
                adLayout.thirdView as ConstraintLayout,
                adLayout.firstView as FrameLayout,
                120,
                getString(2131886286),
                NoOpBooleanHandler.INSTANCE,
            )
        }
    }
}
