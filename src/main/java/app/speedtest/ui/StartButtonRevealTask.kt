/*
 * Reveals the splash screen's start button five seconds after launch, hiding the progress bar and
 * marking SplashState ready, as a coroutine body.
 */
package app.speedtest.ui

import android.view.View
import databinding.SplashBinding
import app.state.SplashState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun startButtonReveal(binding: SplashBinding) {
    delay(5000L)
    binding.progressBar.visibility = View.GONE
    binding.btnStart.visibility = View.VISIBLE
    // Set last, so ready becomes true only after the button is already visible.
    SplashState.ready = true
}

/**
 * The splash warm-up as a coroutine body.
 */
class SplashWarmupCoroutine(private val binding: SplashBinding) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = startButtonReveal(binding)
}
