package app.wifi.service;

import android.content.Context;

/**
 * The app's component: the application context and the system services built from it.
 */
public final class AppComponent {
    public final Context contextModule;
    /**
     * The index picks the service: 0 gives the Wi-Fi manager and 1 the connectivity manager,
     * matching the casts in BaseFragment.
     */
    public final SystemServiceProvider wifiManagerProvider = new SystemServiceProvider(this, 0);
    public final SystemServiceProvider connectivityManagerProvider = new SystemServiceProvider(this, 1);

    public AppComponent(Context contextModule) {
        this.contextModule = contextModule;
    }
}
