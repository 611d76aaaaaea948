package app.speedtest.ui

import com.example.wifianalyzerv2.ui.fragments.SpeedTestFragment
import databinding.ResultBinding
import kotlinx.coroutines.delay

/**
 * Only a finished test that is no longer running moves on to the result view.
 */
suspend fun speedTestResult(finished: Boolean, fragment: SpeedTestFragment, binding: ResultBinding) {
    if (!finished || fragment.viewModel.isRunning.value) {
        return
    }
    delay(500L)
    // The gauge is brought back to zero over 500 ms before the result group replaces the test
    // group.
    fragment.updateSpeed(0.0f, 500L)
    delay(500L)
    binding.testGroup.visibility = 8
    binding.groupResult.visibility = 0
}
