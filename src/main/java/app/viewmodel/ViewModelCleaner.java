package app.viewmodel;

import androidx.lifecycle.c0_2;

import app.ui.S_2;

import com.google.android.material.datepicker.f;

import r.l_2;

public final class ViewModelCleaner extends c0_2 {
    public static final S_2 sharedInstance = new S_2(1);
    public final l_2 observers = new l_2();

    /**
     * Clears the observer container: it nulls each stored slot so the references can be collected,
     * then resets the count and flag.
     */
    @Override
    public final void d() {
        l_2 observers = this.observers;
        if (observers.g() > 0) {
            f.k(observers.h(0));
            throw null;
        }
        int length = observers.l;
        Object[] values = observers.k;
        for (int i = 0; i < length; i++) {
            values[i] = null;
        }
        observers.l = 0;
        observers.i = false;
    }
}
