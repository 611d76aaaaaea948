/*
 * Handles two kinds of clicks on the password generator screen, chosen by type. A type of 0 shows
 * an interstitial ad through AdHelper, with a callback that holds the binding and fragment. Any
 * other value copies the generated password text to the clipboard and shows a short confirmation
 * toast.
 */
package app.speedtest.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.Toast
import ads2.AdHelper
import callbacks.InterstitialCallback
import com.example.wifianalyzerv2.ui.fragments.PassGeneratorFragment
import databinding.PassGeneratorBinding
import util.ToastHolder

class PassGeneratorClickListener(
    private val fragment: PassGeneratorFragment,
    private val binding: PassGeneratorBinding,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val activity = fragment.hostActivity
                // Without a host activity no ad can be shown, so the click does nothing.
                if (activity != null) {
                    val adUnitId = fragment.getString(2131886175)
                    AdHelper.showInterstitial(activity, adUnitId, InterstitialCallback(binding, fragment))
                    return
                }
                return
            }

            else -> {
                val clipboard = (fragment.requireContext()
                    .getSystemService("clipboard") as ClipboardManager)
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                        "text",
                        binding.passwordText.text
                    )
                )
                val context = fragment.context
                val copiedMessage = fragment.getString(2131886154)
                // Cancelling the toast kept in ToastHolder before storing the new one means each
                // tap replaces the previous message instead of stacking behind it.
                ToastHolder.currentToast?.cancel()
                val toast = Toast.makeText(context, copiedMessage, Toast.LENGTH_SHORT)
                ToastHolder.currentToast = toast
                toast?.show()
                return
            }
        }
    }
}
