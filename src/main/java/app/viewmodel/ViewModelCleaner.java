/*
 * Holds an ObserverArray and clears it when the view model is cleared. sharedInstance is a
 * NewInstanceFactory, which creates view models through their no-argument constructors.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelProvider;

import androidx.core.util.Preconditions;

import r.ObserverArray;

public final class ViewModelCleaner extends ViewModel {
    public static final ViewModelProvider.Factory sharedInstance = new ViewModelProvider.NewInstanceFactory();
    public final ObserverArray observers = new ObserverArray();

    @Override
    public final void onCleared() {
        ObserverArray observers = this.observers;
        if (observers.size() > 0) {
            Preconditions.checkNotNull(observers.valueAt(0));
            throw null;
        }
        // Nulls the first count slots of the values array so it keeps no references. It then
        // resets count and the garbage flag so the array reads as empty.
        int length = observers.count;
        Object[] values = observers.values;
        for (int i = 0; i < length; i++) {
            values[i] = null;
        }
        observers.count = 0;
        observers.garbage = false;
    }
}
