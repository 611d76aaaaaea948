/*
 * Wraps a coroutine context as a CoroutineScope whose close cancels that context, so a
 * try-with-resources block ends the scope's coroutines on exit.
 */
package coroutine;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.CoroutineContext;

// A scope that cancels its context when it is closed.
public final class ClosableScope implements AutoCloseable, CoroutineScope {
    public final CoroutineContext context;

    public ClosableScope(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "coroutineContext");
        this.context = context;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final void close() {
        // A null cause means a plain cancellation, and if the context holds no Job nothing is
        // cancelled.
        JobKt.cancel(this.context, null);
    }
}
