/*
 * Holds the channels screen's root layout and its header row, stored as passed with no lookup or
 * check.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ChannelsBinding {
    public final ConstraintLayout root;
    public final InfoRowBinding header;

    public ChannelsBinding(ConstraintLayout root, InfoRowBinding header) {
        this.root = root;
        this.header = header;
    }
}
