/*
 * Gates and drives interstitial ads. loadInterstitial requests an ad only for non-premium users on
 * a usable network. showInterstitial shows the held ad only when it exists, the network is up,
 * more than 30 seconds have passed since AdFlags.lastAdShownTime, and no app open ad is on screen.
 * Showing puts up a non-cancellable loading dialog on MainActivity and then hands off to
 * InterstitialShowCoroutine on the main thread. Each refusal in showInterstitial reports back
 * through its callback.
 */
package ads2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.example.wifianalyzerv2.R
import com.example.wifianalyzerv2.ui.activities.MainActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import common.AdFlags
import config.RemoteConfigHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import di.DeviceUtils
import java.util.Calendar
import java.util.concurrent.TimeUnit

object AdHelper {


    /**
     * Ad held between load and show. showInterstitial refuses while it is null, and
     * InterstitialShowCoroutine reads it to show the ad and attach its full-screen callback.
     */
    @JvmField
    var interstitialAd: InterstitialAd? = null
    /**
     * Set to true when a load request is sent. While it is true, loadInterstitial sends no new
     * request and does not invoke its callback.
     */
    @JvmField
    var isLoading: Boolean = false


    /**
     * Counts the device as online only when the active network reports a Wi-Fi, cellular or
     * Ethernet transport. No active network, no capabilities, or any other transport gives false.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }


    @JvmStatic
    fun loadInterstitial(callback: (Boolean) -> Unit, activity: Activity, adId: String) {

        Log.i("interstitial_ads_log", "load call sent with id: $adId")

        // Any isPremium() result other than false takes the premium branch, which skips loading
        // and reports false.
        if (RemoteConfigHolder.instance.isPremium() == false) {

            if (isNetworkAvailable(activity)) {

                if (!isLoading) {
                    isLoading = true
                    // The result arrives later through InterstitialLoadCallback, which is handed
                    // the caller's callback.
                    InterstitialAd.load(
                        activity,
                        adId,
                        AdRequest.Builder().build(),
                        InterstitialLoadCallback(callback)
                    )
                }
            } else {
                Log.i("interstitial_ads_log", "No internet")
                callback(false)
            }

        } else {
            Log.i("interstitial_ads_log", "Premium user")
            callback(false)
        }

    }


    @JvmStatic
    fun showInterstitial(activity: AppCompatActivity, id: String, callback: (Int) -> Unit) {

        if (RemoteConfigHolder.instance.isPremium() == false) {

            Log.i("interstitial_ads_log", "show ad: ")

            if (interstitialAd != null) {

                if (isNetworkAvailable(activity)) {


                    val currentTimeMillis = Calendar.getInstance().timeInMillis
                    // Worked example: if the last ad was shown 45 000 ms ago, diffInSeconds is 45
                    // and the ad may show. At exactly 30 seconds, the strict check below rejects
                    // it.
                    val diffInSeconds = TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis - AdFlags.lastAdShownTime)

                    // At least 30 seconds must have passed since the last ad, and no app open ad may be showing
                    if (diffInSeconds.toInt() > 30 && !AppOpenAdManager.isAppOpenShowing && !AdFlags.appOpenShowing) {

                        // The dialog is built once per activity and reused; it is shown only on a
                        // live MainActivity, matching where InterstitialShowCoroutine dismisses it.
                        if (!activity.isFinishing && !activity.isDestroyed) {

                            // Reference comparison: the dialog is rebuilt only when it is missing
                            // or owned by a different activity, so a dialog owned by an earlier
                            // activity is replaced rather than reused.
                            if (DeviceUtils.loadingDialog?.ownerActivity !== activity) {
                                DeviceUtils.loadingDialog = Dialog(activity).apply {
                                    this.setContentView(R.layout.custom_ad_dialog_layout)
                                    this.setOwnerActivity(activity)
                                }
                                // Made non-cancellable so back presses cannot close it; it stays
                                // up until InterstitialShowCoroutine dismisses it.
                                DeviceUtils.loadingDialog?.setCancelable(false)
                                DeviceUtils.loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            }
                            val isActivityShowing = !activity.isFinishing && !activity.isDestroyed

                            if (isActivityShowing && activity is MainActivity) {
                                DeviceUtils.loadingDialog?.show()
                            }
                        }

                        // Launched in a fresh scope that is not bound to the activity lifecycle,
                        // and launched even when the activity check above failed.
                        // InterstitialShowCoroutine rechecks the activity after its delay.
                        CoroutineScope(Dispatchers.Main).launch {

                            InterstitialShowCoroutine(
                                true,
                                activity, callback, id
                            ).invoke()

                        }

                    } else {
                        Log.i("interstitial_ads_log", "Capping not completed: ")
                        // Each refusal in this method calls back with 1 and then 0, in that order,
                        // and shows nothing.
                        callback(1)
                        callback(0)
                    }

                } else {
                    Log.i("interstitial_ads_log", "Internet not available: ")
                    callback(1)
                    callback(0)
                }

            } else {
                Log.i("interstitial_ads_log", "Ad not Available: ")
                callback(1)
                callback(0)
            }

        } else {
            callback(1)
            callback(0)
            Log.i("interstitial_ads_log", "Premium user")
        }

    }
}
