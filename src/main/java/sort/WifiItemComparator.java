package sort;

import java.util.Comparator;

import model.WifiItem;

/**
 * Orders scan rows; kind 3 puts the strongest signal first.
 */
public final class WifiItemComparator implements Comparator<WifiItem> {
    public final int kind;

    public WifiItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(WifiItem first, WifiItem second) {
        // Arguments are swapped for descending level; kind is never read, so every kind sorts this
        // way.
        return Integer.compare(second.level, first.level);
    }
}
