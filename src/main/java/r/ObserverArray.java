package r;

/**
 * Holds the observers of a {@link app.viewmodel.ViewModelCleaner} by slot: the first
 * {@code count} entries of {@code values} are in use.
 */
public final class ObserverArray {
    /**
     * Only indices below count are live; slots from count up to values.length hold nothing in use.
     */
    public Object[] values = new Object[10];
    public int count;
    /** Set while removed slots still wait to be compacted. */
    public boolean garbage;

    public int size() {
        return count;
    }

    /**
     * Does not check index against count; an index past values.length throws.
     */
    public Object valueAt(int index) {
        return values[index];
    }
}
