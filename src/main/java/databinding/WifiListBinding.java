/*
 * Holds the Wi-Fi list screen's root, its header row, a RecyclerView and a placeholder view, all
 * stored as passed.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class WifiListBinding {
    public final ConstraintLayout root;
    public final InfoRowBinding header;
    public final RecyclerView recyclerView;
    public final View placeHolder;

    public WifiListBinding(ConstraintLayout root, InfoRowBinding header, RecyclerView recyclerView, View placeHolder) {
        this.root = root;
        this.header = header;
        this.recyclerView = recyclerView;
        this.placeHolder = placeHolder;
    }
}
