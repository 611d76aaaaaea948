/*
 * Reports support only for Spannable text that is a PrecomputedText, and builds its SpanChecker
 * base with 0.
 */
package app.emoji;

import spans.SpanChecker;

import android.text.PrecomputedText;
import android.text.Spannable;

/**
 *
 * @see android.text.PrecomputedText
 */
public final class PrecomputedTextChecker extends SpanChecker {

    @Override
    public final boolean supports(Spannable text) {
        return text instanceof PrecomputedText;
    }

    public PrecomputedTextChecker() {
        super(0);
    }
}
