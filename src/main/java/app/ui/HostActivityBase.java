package app.ui;

import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

/**
 * What fragment machinery asks of the activity that hosts it.
 */
public abstract class HostActivityBase {

    /**
     * Looks up a view in the host's layout by id.
     */
    public abstract View findViewById(int id);

    public abstract ViewModelStore getLastViewModelStore();

    /**
     * @return true when the host's window already has its decor view
     */
    public abstract boolean hasWindowDecor();

    /**
     * Called when a fragment attaches, with the back dispatcher it is given.
     */
    public abstract void onAttachFragment(OnBackPressedDispatcher backDispatcher, Fragment fragment);
}
