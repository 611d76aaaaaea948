/*
 * Sets up the application process in a fixed order: initComponent first gets the dependency
 * component from componentManager and runs Application.onCreate, then StartupCoroutine is launched
 * on a background scope, an AppOpenAdManager is created, and the theme saved under "app_theme" in
 * the "wifiAnalyzerPref" preferences is applied. initComponent and generatedComponent both ask
 * componentManager for the component.
 */
package com.example.wifianalyzerv2.ui.activities;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;


import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import ads2.AppOpenAdManager;

import app.wifi.service.AppComponent;
import app.wifi.service.StartupCoroutine;


import di.ComponentManager;
import di.ComponentOwner;

import androidx.appcompat.app.AppCompatDelegate;

public final class App extends Application implements ComponentOwner {

    /**
     * The supplier receives this application; componentManager decides when to call it.
     */
    public final ComponentManager componentManager = new ComponentManager(() -> new AppComponent(this));
    /**
     * Guards initComponent so the component is requested only once, even on a second call;
     * super.onCreate still runs on every call.
     */
    public boolean injected = false;

    @Override
    public final void onCreate() {
        // Must come first because it also runs Application.onCreate through super, so the
        // component exists before anything below runs.
        initComponent();

        // The scope is a new one over Dispatchers.IO and is not tied to any lifecycle, so the work
        // runs off the main thread and onCreate does not wait for it.
        BuildersKt.launch(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new StartupCoroutine(this)
        );
        AppOpenAdManager appOpenAdManager = new AppOpenAdManager(this, getString(2131886111));

        Context context = getApplicationContext();
        // MODE_PRIVATE keeps the preferences file readable by this app only.
        SharedPreferences sharedPreferences = context.getSharedPreferences("wifiAnalyzerPref", Context.MODE_PRIVATE);

        // Applies the saved theme choice as the default night mode
        int appTheme = sharedPreferences.getInt("app_theme", 0);
        // Only stored values 0, 1 and 2 are acted on; any other value leaves the current mode
        // untouched.
        switch (appTheme) {
            case 1:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case 2:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case 0:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            default:
                break;
        }
    }

    // Creates the dependency component once before the application starts
    public final void initComponent() {
        if (!this.injected) {
            this.injected = true;
            ((AppComponent) this.componentManager.getComponent()).getClass();
        }
        super.onCreate();
    }

    /**
     * Gives code that reaches the application as a ComponentOwner the component held by
     * componentManager.
     */
    @Override
    public final Object generatedComponent() {
        return this.componentManager.getComponent();
    }
}
