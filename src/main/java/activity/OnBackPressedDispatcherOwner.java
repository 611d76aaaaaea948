package activity;

import androidx.lifecycle.LifecycleOwner;

/**
 * An owner of back-press handling, tied to a lifecycle.
 */
public interface OnBackPressedDispatcherOwner extends LifecycleOwner {
}
