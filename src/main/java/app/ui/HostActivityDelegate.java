/*
 * Adapts a FragmentActivity to HostActivityBase and the AndroidX owner interfaces by forwarding
 * almost every call to that host. Views, lifecycle, ViewModel store, saved state, result registry,
 * menus and the listener registries are all the host's own, so anything registered here behaves as
 * if registered on the activity. The activity and context fields both hold the host, and the
 * handler belongs to the thread that built the delegate.
 */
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

import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.fragment.app.FragmentActivity;
import androidx.core.app.OnMultiWindowModeChangedProvider;
import androidx.core.app.OnPictureInPictureModeChangedProvider;
import androidx.core.content.OnConfigurationChangedProvider;
import androidx.core.content.OnTrimMemoryProvider;
import androidx.core.view.MenuHost;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.fragment.app.Fragment;
import androidx.core.view.MenuProvider;
import androidx.activity.contextaware.ContextAware;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

public final class HostActivityDelegate
        extends HostActivityBase
        implements OnConfigurationChangedProvider,
        OnTrimMemoryProvider,
        OnMultiWindowModeChangedProvider,
        OnPictureInPictureModeChangedProvider,
        ViewModelStoreOwner, OnBackPressedDispatcherOwner,
        ActivityResultRegistryOwner,
        MenuHost,
        SavedStateRegistryOwner,
        ContextAware {
    public final Activity activity;
    public final Context context;
    public final Handler handler;
    public final FragmentActivity host;

    /**
     * A separate dispatcher created here; it is not the one getOnBackPressedDispatcher returns,
     * which is the host's.
     */
    public final OnBackPressedDispatcher backDispatcher;

    /**
     * Must run on a thread with a Looper, since the no-argument Handler constructor binds to the
     * current thread's Looper and throws otherwise.
     */
    public HostActivityDelegate(FragmentActivity host) {
        this.host = host;
        Handler handler = new Handler();
        this.backDispatcher = new OnBackPressedDispatcher();
        this.activity = host;
        this.context = host;
        this.handler = handler;
    }


    /**
     * Returns null when the host has no view with this id.
     */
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

    /**
     * peekDecorView returns null until the decor view exists and does not create it, so this
     * reports false early in the host's setup without side effects.
     */
    @Override
    public boolean hasWindowDecor() {
        Window window = this.host.getWindow();
        return window != null && window.peekDecorView() != null;
    }

    /**
     * Same effect as addOnContextAvailableListener; both register on the host.
     */
    public void addContextListener(OnContextAvailableListener listener) {
        host.addOnContextAvailableListener(listener);
    }

    /**
     * The store is the host's, so ViewModels obtained through this delegate are shared with the
     * activity.
     */
    @Override
    public ViewModelStore getViewModelStore() {
        return this.host.getViewModelStore();
    }

    public void addMenuProvider(MenuProvider provider) {
        this.host.addMenuProvider(provider);
    }

    /**
     * Observers added here see the host activity's own lifecycle events.
     */
    @Override
    public Lifecycle getLifecycle() {
        return this.host.getLifecycle();
    }

    // Nothing to do when a fragment is attached
    @Override
    public void onAttachFragment(OnBackPressedDispatcher backDispatcher, Fragment fragment) {
        this.host.getClass();
    }

    public void addOnTrimMemoryListener(Consumer<Integer> listener) {
        this.host.addOnTrimMemoryListener(listener);
    }


    /**
     * Each remove method forwards to the host's matching remove, so it needs the listener object
     * that was passed to the corresponding add.
     */
    public void removeOnConfigurationChangedListener(Consumer<Configuration> listener) {
        host.removeOnConfigurationChangedListener(listener);
    }

    public void addNewIntentListener(Consumer<Intent> listener) {
        host.addOnNewIntentListener(listener);
    }


    public void addOnMultiWindowModeChangedListener(Consumer<MultiWindowModeChangedInfo> listener) {
        host.addOnMultiWindowModeChangedListener(listener);
    }

    public void removeOnTrimMemoryListener(Consumer<Integer> listener) {
        host.removeOnTrimMemoryListener(listener);
    }

    public void addOnContextAvailableListener(OnContextAvailableListener listener) {
        host.addOnContextAvailableListener(listener);
    }

    public void addOnPictureInPictureModeChangedListener(Consumer<PictureInPictureModeChangedInfo> listener) {
        host.addOnPictureInPictureModeChangedListener(listener);
    }

    public void addOnConfigurationChangedListener(Consumer<Configuration> listener) {
        host.addOnConfigurationChangedListener(listener);
    }

    public void removeOnMultiWindowModeChangedListener(Consumer<MultiWindowModeChangedInfo> listener) {
        host.removeOnMultiWindowModeChangedListener(listener);
    }

    public void removeOnPictureInPictureModeChangedListener(Consumer<PictureInPictureModeChangedInfo> listener) {
        host.removeOnPictureInPictureModeChangedListener(listener);
    }

    public void removeOnContextAvailableListener(OnContextAvailableListener listener) {
        host.removeOnContextAvailableListener(listener);
    }

    /**
     * Returns null until the host's context is available, that is before its onCreate begins.
     */
    public Context peekAvailableContext() {
        return host.peekAvailableContext();
    }

    /**
     * The owner-bound overloads tie the provider to that LifecycleOwner, and the state variant
     * also limits when its items are shown; the host handles both.
     */
    public void addMenuProvider(MenuProvider provider, LifecycleOwner owner) {
        host.addMenuProvider(provider, owner);
    }

    public void addMenuProvider(MenuProvider provider, LifecycleOwner owner, Lifecycle.State state) {
        host.addMenuProvider(provider, owner, state);
    }

    public void removeMenuProvider(MenuProvider provider) {
        host.removeMenuProvider(provider);
    }

    /**
     * Asks the host to rebuild its options menu so providers are queried again.
     */
    public void invalidateMenu() {
        host.invalidateMenu();
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return host.getOnBackPressedDispatcher();
    }

    public ActivityResultRegistry getActivityResultRegistry() {
        return host.getActivityResultRegistry();
    }

    public SavedStateRegistry getSavedStateRegistry() {
        return host.getSavedStateRegistry();
    }
}
