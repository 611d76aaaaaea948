/*
 * Switches the speed-test screen to its result views once completion is reported, resetting the
 * speed display to zero half a second before the swap.
 */
package app.speedtest.ui

import android.view.View
import com.example.wifianalyzerv2.ui.fragments.SpeedTestFragment
import databinding.SpeedTestBinding
import kotlinx.coroutines.delay

suspend fun speedTestResult(finished: Boolean, fragment: SpeedTestFragment, binding: SpeedTestBinding) {
    // Proceeds only when finished is true and the view model's download result is false; the value
    // is cast to Boolean, so a null there throws.
    if (!finished || fragment.viewModel.getDownloadResult().value as Boolean) {
        return
    }
    delay(500L)
    fragment.updateSpeed(0.0f, 500L)
    delay(500L)
    binding.testGroup.visibility = View.GONE
    binding.groupResult.visibility = View.VISIBLE
}

/**
 * [speedTestResult] as a collector of the test-completed flag.
 */
class SpeedTestResultCoroutine(
    private val fragment: SpeedTestFragment,
    private val binding: SpeedTestBinding,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(finished: Boolean) = speedTestResult(finished, fragment, binding)
}
