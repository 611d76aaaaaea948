package content;

import androidx.core.util.Consumer;

/**
 * Takes listeners for trim-memory levels.
 */
public interface OnTrimMemoryProvider {

    void addTrimMemoryListener(Consumer<Integer> listener);

    void removeTrimMemoryListener(Consumer<Integer> listener);
}
