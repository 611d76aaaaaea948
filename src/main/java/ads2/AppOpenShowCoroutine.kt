/*
 * Shows the app open ad held by AppOpenAdManager after a 200 ms pause. It first attaches the given
 * full-screen callback, then raises AdFlags.appOpenShowing, which showInterstitial checks to hold
 * back interstitials.
 */
package ads2

import android.util.Log
import com.google.android.gms.ads.FullScreenContentCallback
import common.AdFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AppOpenShowCoroutine(
    private val manager: AppOpenAdManager, private val content: FullScreenContentCallback?
) {

    suspend operator fun invoke() {

        delay(200L)

        Log.i("app_open_ads", "show App Open: " )


        val appOpenAd = manager.appOpenAd


        if (appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(content)
        }


        val activity = manager.currentActivity

        if (activity != null) {

            // The flag is raised whenever an activity is present, even if the manager holds no ad.
            AdFlags.appOpenShowing = true

            appOpenAd?.show(activity)
        }
    }


}

/**
 * [AppOpenShowCoroutine] as a coroutine body.
 */
class AppOpenShowBlock(
    private val manager: AppOpenAdManager, private val content: FullScreenContentCallback?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored, so this object can be passed straight to launch as its body.
     */
    override suspend fun invoke(scope: CoroutineScope) = AppOpenShowCoroutine(manager, content).invoke()
}
