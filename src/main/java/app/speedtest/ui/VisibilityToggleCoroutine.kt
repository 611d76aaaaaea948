/*
 * Shows or hides the speed-test fragment's toggleView one second after each emitted flag, as a
 * collector for a Boolean flow.
 */
package app.speedtest.ui

import android.view.View
import com.example.wifianalyzerv2.ui.fragments.SpeedTestFragment
import kotlinx.coroutines.delay

suspend fun toggleVisibility(visible: Boolean, fragment: SpeedTestFragment) {
    delay(1000L)
    // true gives VISIBLE and false gives GONE, so a hidden view also gives up its layout space.
    if (visible) {
        fragment.getBinding().toggleView.visibility = View.VISIBLE
    } else {
        fragment.getBinding().toggleView.visibility = View.GONE
    }
}

/**
 * [toggleVisibility] as a collector of the error flag.
 */
class VisibilityToggleCoroutine(private val fragment: SpeedTestFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(visible: Boolean) = toggleVisibility(visible, fragment)
}
