/*
 * Matches the requested class by identity, builds SpeedTestViewModel from the component's Wi-Fi
 * and connectivity manager providers, and lets every other class fall through.
 */
package di;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.wifi.service.AppComponent;

import com.example.wifianalyzerv2.ui.fragments.vm.SpeedTestViewModel;

/**
 * Builds the app's view models from the app component's services; any other view model comes
 * from the default factory.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory defaultFactory;
    public final AppComponent appComponent;

    public ViewModelFactory(ViewModelProvider.Factory defaultFactory, AppComponent appComponent) {
        this.defaultFactory = defaultFactory;
        this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The comparison uses ==, so a subclass of SpeedTestViewModel goes to the default factory
        // instead.
        if (modelClass == SpeedTestViewModel.class) {
            // Each call fetches both managers from their providers and casts them, then returns a
            // new instance; keeping one instance per owner is left to ViewModelProvider.
            return (T) new SpeedTestViewModel(
                    (WifiManager) appComponent.wifiManagerProvider.get(),
                    (ConnectivityManager) appComponent.connectivityManagerProvider.get());
        }
        return defaultFactory.create(modelClass);
    }
}
