/*
 * Collects a flow into block only while the owner's lifecycle is at least STARTED, restarting
 * collection each time it returns there.
 */
package app.wifi.service

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T> lifecycleCollect(
    owner: LifecycleOwner,
    flow: Flow<T>,
    block: suspend (T) -> Unit
) {
    // A destroyed owner is skipped outright, so the call returns without collecting.
    if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectFlow(flow, block)
        }
    }
}
