package app.speedtest.ui

import com.example.wifianalyzerv2.ui.fragments.HomeFragment
import kotlinx.coroutines.delay

/**
 * Clears the busy flag two seconds after the call.
 */
suspend fun homeFragmentDelay(fragment: HomeFragment) {
    delay(2000L)
    fragment.isBusy = false
}
