package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.w_2;

import activity.OnBackPressedDispatcherOwner;
import appcompat.HostComponent;
import compat.OnMultiWindowProvider;
import compat.OnPictureInPictureProvider;
import content.OnConfigurationChangedProvider;
import content.OnTrimMemoryProvider;
import menu.MenuHostProvider;
import result.ActivityResultRegistryOwner;
import state.NonConfigState;
import util.MenuProvider;
import view.ContextAwareProvider;

/**
 * Delegate that lets fragment machinery reach the hosting activity: almost every member forwards
 * straight to the host component, so behaviour lives there.
 */
public final class HostActivityDelegate
        extends HostActivityBase
        implements OnConfigurationChangedProvider,
        OnTrimMemoryProvider,
        OnMultiWindowProvider,
        OnPictureInPictureProvider,
        i0_2, OnBackPressedDispatcherOwner,
        ActivityResultRegistryOwner,
        MenuHostProvider,
        SavedStateRegistryOwner,
        ContextAwareProvider {
    public final Activity activity;
    public final Context context;
    public final Handler handler;
    public final HostComponent host;

    public final OnBackDispatcher backDispatcher;

    /**
     * The host serves as both the activity and the context; the Handler is bound to the looper of
     * the constructing thread, so construct this on the main thread.
     */
    public HostActivityDelegate(HostComponent host) {
        this.host = host;
        Handler handler = new Handler();
        this.backDispatcher = new OnBackDispatcher();
        this.activity = host;
        Context context = host;
        this.context = context;
        this.handler = handler;
    }


    @Override
    public View findViewById(int id) {
        return this.host.findViewById(id);
    }

    @Override
    public NonConfigState getViewModelStore() {
        // Reads the host's stored non-configuration instance and casts it, so that object must be
        // a NonConfigState or this throws ClassCastException.
        return (NonConfigState) host.backDispatcher.nonConfigInstance;
    }

    @Override
    public boolean hasWindowDecor() {
        Window window = this.host.getWindow();
        return window != null && window.peekDecorView() != null;
    }

    public void addContextListener(ContextListener listener) {
        host.addContextListener(listener);
    }

    @Override
    public h0_2 f() {
        return this.host.f();
    }

    public void addMenuHost(MenuProvider provider) {
        this.host.addMenuProvider(provider);
    }

    @Override
    public w_2 h() {
        return this.host.lifecycleRegistry;
    }

    // Nothing to do when a fragment is attached
    @Override
    public void onAttachFragment(OnBackDispatcher backDispatcher, Fragment fragment) {
        // The call only touches the host reference, so attaching a fragment has no effect here.
        this.host.getClass();
    }

    public void addTrimMemoryListener(HostListener listener) {
        this.host.addTrimMemoryListener(listener);
    }


    public void removeConfigChangedListener(HostListener listener) {
        host.removeConfigChangedListener(listener);
    }

    public void addNewIntentListener(HostListener listener) {
        host.addNewIntentListener(listener);
    }


    public void addMultiWindowListener(HostListener listener) {
        host.addMultiWindowListener(listener);
    }

    public void removeTrimMemoryListener(HostListener listener) {
        host.removeTrimMemoryListener(listener);
    }

    public void addContextAvailableListener(ContextListener listener) {
        host.addContextAvailableListener(listener);
    }

    public void addPictureInPictureListener(HostListener listener) {
        host.addPictureInPictureListener(listener);
    }

    public void addConfigChangedListener(HostListener listener) {
        host.addConfigChangedListener(listener);
    }
}
