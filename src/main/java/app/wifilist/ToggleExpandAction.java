/*
 * Flips a Wi-Fi row's selected flag and asks the adapter to rebind the row at the bind-time
 * position, so the next bind expands or collapses it from that flag.
 */
package app.wifilist;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import model.WifiItem;

import kotlin.Unit;

public final class ToggleExpandAction extends Lambda implements Function0 {
    public final WifiItem item;
    public final WifiListAdapter adapter;
    public final int position;

    public ToggleExpandAction(int position, WifiListAdapter adapter, WifiItem item) {
        super(0);
        this.item = item;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        item.isSelected = !item.isSelected;
        adapter.notifyItemChanged(position);
        return Unit.INSTANCE;
    }
}
