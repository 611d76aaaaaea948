/*
 * Holds a static helper that navigates from a fragment through the NavController found for it.
 */
package navigation;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

public final class NavigationExtensions {
    private NavigationExtensions() {
    }

    /**
     * Moves to a destination of the graph; with popUp the current screen leaves the back stack.
     */
    public static void navigateTo(Fragment fragment, int destination, boolean popUp) {
        NavController controller = NavHostFragment.findNavController(fragment);
        NavDestination current = controller.getCurrentDestination();
        // Popping up to the current destination with inclusive true removes that destination from
        // the back stack. When popUp is false, or there is no current destination, options stay
        // null and the navigation uses the destination's defaults.
        NavOptions options = popUp && current != null
                ? new NavOptions.Builder().setPopUpTo(current.getId(), true).build()
                : null;
        controller.navigate(destination, null, options);
    }
}
