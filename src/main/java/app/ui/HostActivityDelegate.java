package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.Lifecycle;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;

import activity.OnBackPressedDispatcherOwner;
import androidx.fragment.app.FragmentActivity;
import compat.OnMultiWindowProvider;
import compat.OnPictureInPictureProvider;
import content.OnConfigurationChangedProvider;
import content.OnTrimMemoryProvider;
import menu.MenuHostProvider;
import result.ActivityResultRegistryOwner;
import androidx.fragment.app.Fragment;
import androidx.core.view.MenuProvider;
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
        ViewModelStoreOwner, OnBackPressedDispatcherOwner,
        ActivityResultRegistryOwner,
        MenuHostProvider,
        SavedStateRegistryOwner,
        ContextAwareProvider {
    public final Activity activity;
    public final Context context;
    public final Handler handler;
    public final FragmentActivity host;

    public final OnBackPressedDispatcher backDispatcher;

    /**
     * The host serves as both the activity and the context; the Handler is bound to the looper of
     * the constructing thread, so construct this on the main thread.
     */
    public HostActivityDelegate(FragmentActivity host) {
        this.host = host;
        Handler handler = new Handler();
        this.backDispatcher = new OnBackPressedDispatcher();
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
    public ViewModelStore getLastViewModelStore() {
        // Reads the host's stored non-configuration instance and casts it, so that object must be
        // a ViewModelStore or this throws ClassCastException.
        return (ViewModelStore) host.getLastNonConfigurationInstance();
    }

    @Override
    public boolean hasWindowDecor() {
        Window window = this.host.getWindow();
        return window != null && window.peekDecorView() != null;
    }

    public void addContextListener(OnContextAvailableListener listener) {
        host.addOnContextAvailableListener(listener);
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return this.host.getViewModelStore();
    }

    public void addMenuHost(MenuProvider provider) {
        this.host.addMenuProvider(provider);
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.host.getLifecycle();
    }

    // Nothing to do when a fragment is attached
    @Override
    public void onAttachFragment(OnBackPressedDispatcher backDispatcher, Fragment fragment) {
        // The call only touches the host reference, so attaching a fragment has no effect here.
        this.host.getClass();
    }

    public void addTrimMemoryListener(Consumer<Integer> listener) {
        this.host.addOnTrimMemoryListener(listener);
    }


    public void removeConfigChangedListener(Consumer<Configuration> listener) {
        host.removeOnConfigurationChangedListener(listener);
    }

    public void addNewIntentListener(Consumer<Intent> listener) {
        host.addOnNewIntentListener(listener);
    }


    public void addMultiWindowListener(Consumer<MultiWindowModeChangedInfo> listener) {
        host.addOnMultiWindowModeChangedListener(listener);
    }

    public void removeTrimMemoryListener(Consumer<Integer> listener) {
        host.removeOnTrimMemoryListener(listener);
    }

    public void addContextAvailableListener(OnContextAvailableListener listener) {
        host.addOnContextAvailableListener(listener);
    }

    public void addPictureInPictureListener(Consumer<PictureInPictureModeChangedInfo> listener) {
        host.addOnPictureInPictureModeChangedListener(listener);
    }

    public void addConfigChangedListener(Consumer<Configuration> listener) {
        host.addOnConfigurationChangedListener(listener);
    }
}
