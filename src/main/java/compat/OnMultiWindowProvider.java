package compat;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.util.Consumer;

/**
 * Takes listeners for multi-window mode changes.
 */
public interface OnMultiWindowProvider {

    void addMultiWindowListener(Consumer<MultiWindowModeChangedInfo> listener);
}
