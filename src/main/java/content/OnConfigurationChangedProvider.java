package content;

import android.content.res.Configuration;

import androidx.core.util.Consumer;

/**
 * Takes listeners for configuration changes.
 */
public interface OnConfigurationChangedProvider {

    void addConfigChangedListener(Consumer<Configuration> listener);

    void removeConfigChangedListener(Consumer<Configuration> listener);
}
