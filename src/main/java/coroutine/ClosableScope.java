package coroutine;

import async.Scope;
import async.Scopes;

import runtime.NullChecks;

import taskcontext.TaskContext;

// A scope that cancels its context when it is closed.
public final class ClosableScope implements AutoCloseable, Scope {
    public final TaskContext context;

    /**
     * The context is kept as given; closing the scope cancels that same context.
     */
    public ClosableScope(TaskContext context) {
        NullChecks.checkParameter("coroutineContext", context);
        this.context = context;
    }

    @Override
    public final TaskContext getContext() {
        return this.context;
    }

    @Override
    public final void close() {
        // A null cause means the cancellation carries no exception.
        Scopes.cancel(this.context, null);
    }
}
