/*
 * Runs the show step for an interstitial. When delayed, it waits 1500 ms first. Then, on a live
 * MainActivity, it dismisses and drops the loading dialog, sets AdFlags.interstitialShowing and
 * shows AdHelper.interstitialAd.
 */
package ads2

import android.app.Activity
import com.example.wifianalyzerv2.ui.activities.MainActivity
import common.AdFlags
import kotlinx.coroutines.delay
import di.DeviceUtils

class InterstitialShowCoroutine(
    private val delayed: Boolean,
    private val activity: Activity,
    private val callback: (Int) -> Unit,
    private val adId: String
) {

    suspend operator fun invoke() {

        if (delayed) {
            delay(1500)
        }

        if (!activity.isDestroyed && !activity.isFinishing && activity is MainActivity) {
            if (delayed) {

                try {
                    if (!(activity.isFinishing) && !(activity.isDestroyed)) {

                        DeviceUtils.loadingDialog?.dismiss()
                    }

                    // Cleared so the next showInterstitial builds a fresh dialog. Dismissing a
                    // dialog whose window is already gone can throw IllegalArgumentException,
                    // which is ignored here.
                    DeviceUtils.loadingDialog = null
                } catch (e: IllegalArgumentException) {

                }
            }
            try {
                AdFlags.interstitialShowing = true
                AdHelper.interstitialAd?.show(activity)
            } catch (e: Exception) {

            }
        }

        // Attached after show() and whether or not the ad was shown in this call.
        // InterstitialShowCallback receives the caller's callback, the activity and the ad id.
        AdHelper.interstitialAd?.setFullScreenContentCallback(InterstitialShowCallback(callback, activity, adId))
    }

}
