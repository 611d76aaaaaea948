package app.wifilist;

import runtime.LambdaBase;

import functions.Function0;

import model.WifiNetwork;

import core.Unit;

/**
 * Click action for a row's expand button. It captures the row position at bind time.
 */
public final class ToggleExpandAction extends LambdaBase implements Function0 {
    public final WifiNetwork item;
    public final WifiListAdapter adapter;
    public final int position;

    public ToggleExpandAction(int position, WifiListAdapter adapter, WifiNetwork item) {
        super(0);
        this.item = item;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        // Flips the item's flag, then refreshes the row so onBindViewHolder re-applies the
        // expanded state.
        item.expanded = !item.expanded;
        adapter.observable.notifyItemChanged(position);
        return Unit.INSTANCE;
    }
}
