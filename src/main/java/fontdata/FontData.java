package fontdata;

import android.graphics.Typeface;

import metadata.TableHolder;

/**
 * An emoji font: its typeface, the chars that draw each glyph (two per glyph) and its metadata.
 */
public final class FontData {
    public final Typeface typeface;
    /**
     * Two chars per glyph, so its length is twice the glyph count: 20 chars for 10 glyphs.
     */
    public final char[] emojiCharArray;
    public final TableHolder metadataList;

    public FontData(Typeface typeface, char[] emojiCharArray, TableHolder metadataList) {
        this.typeface = typeface;
        this.emojiCharArray = emojiCharArray;
        this.metadataList = metadataList;
    }
}
