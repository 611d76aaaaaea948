package view;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Takes listeners that run once a context is available.
 */
public interface ContextAwareProvider {

    void addContextAvailableListener(OnContextAvailableListener listener);
}
