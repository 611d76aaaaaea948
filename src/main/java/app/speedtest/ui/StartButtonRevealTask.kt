package app.speedtest.ui

import databinding.SplashBinding
import app.state.SplashState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits five seconds, then swaps the progress bar for the start button.
 */
suspend fun startButtonReveal(binding: SplashBinding) {
    delay(5000L)
    // 8 is View.GONE and 0 is View.VISIBLE.
    binding.progressBar.visibility = 8
    binding.btnStart.visibility = 0
    // Set only after both views have switched.
    SplashState.ready = true
}

/**
 * The splash warm-up as a coroutine body.
 */
class SplashWarmupCoroutine(private val binding: SplashBinding) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = startButtonReveal(binding)
}
