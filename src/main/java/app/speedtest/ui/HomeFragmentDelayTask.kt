/*
 * Clears the home fragment's backPressedOnce flag two seconds after it starts, wrapped as a
 * coroutine body so a scope can launch it.
 */
package app.speedtest.ui

import com.example.wifianalyzerv2.ui.fragments.HomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun homeFragmentDelay(fragment: HomeFragment) {
    delay(2000L)
    fragment.backPressedOnce = false
}

/**
 * The home screen's back-press timer as a coroutine body.
 */
class BackPressCoroutine(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = homeFragmentDelay(fragment)
}
