package base;

import android.app.Activity;

import app.wifi.service.AppComponent;

import di.ComponentOwner;

/**
 * The activity's component: it reaches the app's component through the application.
 */
public final class ActivityComponent {
    public final AppComponent appComponent;

    public ActivityComponent(Activity activity) {
        // Throws at construction unless the application is a ComponentOwner returning an
        // AppComponent.
        this.appComponent = (AppComponent) ((ComponentOwner) activity.getApplication()).generatedComponent();
    }
}
