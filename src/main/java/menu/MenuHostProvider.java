package menu;

import androidx.core.view.MenuProvider;

/**
 * A host that menu providers can be added to.
 */
public interface MenuHostProvider {

    void addMenuHost(MenuProvider provider);
}
