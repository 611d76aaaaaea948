/*
 * Wraps the main activity's root layout, which MainActivityLambda inflates from activity_main.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class MainBinding {
    public final ConstraintLayout root;

    public MainBinding(ConstraintLayout root) {
        this.root = root;
    }
}
