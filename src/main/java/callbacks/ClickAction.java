/*
 * Wraps a no-argument action as a click listener; each click runs the action once, ignoring both
 * the clicked view and the action's result.
 */
package callbacks;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * A click listener that runs an action.
 */
public final class ClickAction implements View.OnClickListener {
    public final Function0 action;

    public ClickAction(Function0 action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.invoke();
    }
}
