/*
 * Collects a flow, passing each value in turn to block and suspending until the flow completes.
 */
package app.wifi.service

import kotlinx.coroutines.flow.Flow

suspend fun <T> collectFlow(flow: Flow<T>, block: suspend (T) -> Unit) {
    flow.collect { block(it) }
}
