package app.speedtest.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Hands each value of a live data to a callback.
 */
public final class SpeedStateObserver implements Observer {
    public final Function1 callback;

    public SpeedStateObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onChanged(Object value) {
        // Every value is forwarded as is, null included.
        callback.invoke(value);
    }
}
