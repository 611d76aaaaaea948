/*
 * Lazily creates and caches one object from a supplier, for callers on any thread.
 */
package di;

import kotlin.jvm.functions.Function0;

/**
 * Builds its component once, on first use.
 */
public final class ComponentManager {
    public final Function0 supplier;
    public volatile Object component;

    public ComponentManager(Function0 supplier) {
        this.supplier = supplier;
    }

    public Object getComponent() {
        if (component == null) {
            synchronized (this) {
                // The second null check inside the lock keeps racing callers from invoking the
                // supplier twice. A null result is not cached, so the supplier runs again on the
                // next call.
                if (component == null) {
                    component = supplier.invoke();
                }
            }
        }
        return component;
    }
}
