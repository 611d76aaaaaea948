package app.ui;

import androidx.lifecycle.LifecycleOwner;

/**
 * An owner of saved state, tied to a lifecycle.
 */
public interface SavedStateRegistryOwner extends LifecycleOwner {
}
