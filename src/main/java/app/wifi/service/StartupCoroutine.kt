package app.wifi.service

import android.content.Context
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.CoroutineScope

/**
 * Start-up work of the app, run off the main thread: the ads SDK is initialised.
 */
class StartupCoroutine(private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // No completion listener is passed, so nothing here waits for the SDK to be ready.
        MobileAds.initialize(context)
    }
}
