/*
 * Acts as a Function0 that, each time it is invoked, inflates activity_main from the activity's
 * inflater and wraps the root in a MainBinding.
 */
package main;

import com.example.wifianalyzerv2.R;
import com.example.wifianalyzerv2.ui.activities.MainActivity;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.MainBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Inflates the main activity's layout.
 */
public final class MainActivityLambda extends Lambda implements Function0 {
    public final MainActivity activity;

    public MainActivityLambda(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // The cast requires the layout's root element to be a ConstraintLayout. The null parent
        // leaves the root unattached until it is set as content.
        return new MainBinding((ConstraintLayout) activity.getLayoutInflater().inflate(R.layout.activity_main, null, false));
    }
}
