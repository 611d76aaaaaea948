/*
 * Holds the splash screen's root, its progress indicator and its start button, the latter two
 * typed as plain View and stored as passed.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SplashBinding {
    public final ConstraintLayout root;
    public final View progressBar;
    public final View btnStart;

    public SplashBinding(ConstraintLayout root, View progressBar, View btnStart) {
        this.root = root;
        this.progressBar = progressBar;
        this.btnStart = btnStart;
    }
}
