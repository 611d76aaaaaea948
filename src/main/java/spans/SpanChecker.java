package spans;

import android.text.Spannable;

/**
 * Tells whether a kind of Spannable is supported.
 */
public abstract class SpanChecker {
    public final int kind;

    public SpanChecker(int kind) {
        this.kind = kind;
    }

    /**
     * Each subclass decides per text; kind is only stored here.
     */
    public abstract boolean supports(Spannable text);
}
