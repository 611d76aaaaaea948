package app.speedtest.ui

import databinding.StartButtonBinding
import kotlinx.coroutines.delay
import state.AppState

/**
 * Waits five seconds, then swaps the progress bar for the start button.
 */
suspend fun startButtonReveal(binding: StartButtonBinding) {
    delay(5000L)
    // 8 is View.GONE and 0 is View.VISIBLE.
    binding.progressBar.visibility = 8
    binding.btnStart.visibility = 0
    // Set only after both views have switched.
    AppState.revealed = true
}
