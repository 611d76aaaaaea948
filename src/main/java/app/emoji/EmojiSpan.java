/*
 * Replaces a character range with one glyph from an emoji font. getSize must run before draw,
 * because draw reads the width it stores: getSize scales the glyph's stored advance by the paint's
 * text height over the font's ascender and caches the results in scale and extraWidth. draw fills
 * any background over that width, swaps in the font's typeface and draws the glyph's two chars
 * from the font's char array. Every glyph value is read through GlyphMetadata.loadTable.
 */
package app.emoji;

import flatdata.BufferTable;
import fontdata.FontData;

import androidx.core.util.Preconditions;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

/**
 * 这个Span用字体中的字形代替CharSequence内的字符
 *
 */

public final class EmojiSpan extends ReplacementSpan {

    /**
     * Reused work paint, created on the first draw that has to merge character styles, so later
     * draws do not allocate a new TextPaint each time.
     */
    public TextPaint textPaint;

    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();

    public final GlyphMetadata glyph;
    /**
     * Glyph width in pixels from the last getSize call, truncated to a short; it is -1 until
     * getSize runs, and draw uses it as the background width.
     */
    public short extraWidth = -1;
    public float scale = 1.0f;

    /**
     * 创建这个字符的新跨度
     */
    public EmojiSpan(GlyphMetadata glyph) {
        Preconditions.checkNotNull(glyph, "rasterizer cannot be null");
        this.glyph = glyph;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        TextPaint workPaint = null;
        if (text instanceof Spanned) {
            final Spanned spanned = (Spanned) text;
            final CharacterStyle[] spans = spanned.getSpans(start, end, CharacterStyle.class);
            // A merged paint is built only when spans other than this one style the range; if this
            // span is the only match, the caller's paint is used directly.
            if (spans.length != 0 && (spans.length != 1 || spans[0] != this)) {
                workPaint = this.textPaint;
                if (workPaint == null) {
                    workPaint = this.textPaint = new TextPaint();
                }
                workPaint.set(paint);
                for (CharacterStyle span : spans) {
                    span.updateDrawState(workPaint);
                }
            } else {
                workPaint = paint instanceof TextPaint ? (TextPaint) paint : null;
            }
        } else {
            workPaint = paint instanceof TextPaint ? (TextPaint) paint : null;
        }

        // Draw a background if there's a color in the paint.
        if (workPaint != null && workPaint.bgColor != 0) {
            final float rectRight = x + extraWidth;
            final int previousColor = workPaint.getColor();
            final Paint.Style previousStyle = workPaint.getStyle();

            // Do the actual work to set the color and manually draw the rect
            workPaint.setColor(workPaint.bgColor);
            workPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, top, rectRight, bottom, workPaint);

            // Revert the changes to the style and color
            workPaint.setStyle(previousStyle);
            workPaint.setColor(previousColor);
        }

        // Looks up the shared instance before drawing.
        EmojiManager.getInstance();

        final Paint drawPaint = workPaint != null ? workPaint : paint;
        final FontData fontData = glyph.fontData;
        final Typeface emojiTypeface = fontData.typeface;
        final Typeface previousTypeface = drawPaint.getTypeface();
        // The typeface is swapped in only for this draw and restored afterwards, so the paint
        // keeps its own typeface for the text drawn after the glyph.
        drawPaint.setTypeface(emojiTypeface);
        // Each glyph takes two chars in the font's char array.
        final int charIndex = glyph.index * 2;
        // For glyph index 3 the drawn chars are emojiCharArray[6] and [7], placed at x on baseline
        // y.
        canvas.drawText(fontData.emojiCharArray, charIndex, 2, x, y, drawPaint);
        drawPaint.setTypeface(previousTypeface);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        final Paint.FontMetricsInt fontMetrics = this.fontMetrics;
        paint.getFontMetricsInt(fontMetrics);

        final float textHeight = Math.abs(fontMetrics.descent - fontMetrics.ascent) * 1.0f;
        final BufferTable heightTable = glyph.loadTable();
        final int heightOffset = heightTable.fieldOffset(14);
        final short ascender = heightOffset != 0
                ? heightTable.buffer.getShort(heightOffset + heightTable.position)
                : (short) 0;
        // Example: ascent -24 and descent 6 give a text height of 30; with an ascender of 1500
        // from field 14 (0 when the field is absent), scale is 0.02.
        scale = textHeight / ascender;

        // The height is looked up a second time; the value is not used.
        final BufferTable repeatTable = glyph.loadTable();
        final int repeatOffset = repeatTable.fieldOffset(14);
        if (repeatOffset != 0) {
            repeatTable.buffer.getShort(repeatOffset + repeatTable.position);
        }

        final BufferTable widthTable = glyph.loadTable();
        final int widthOffset = widthTable.fieldOffset(12);
        final short advanceX = widthOffset != 0
                ? widthTable.buffer.getShort(widthOffset + widthTable.position)
                : 0;

        // Calculate the width of the glyph in Paint pixels.
        final float scaledWidth = advanceX * scale;
        // Continuing the example, an advance of 1500 from field 12 gives 30, which is stored as
        // extraWidth and returned.
        extraWidth = (short) scaledWidth;

        // The line metrics come straight from the paint, so the emoji does not change the line
        // height; leading is not copied.
        if (fm != null) {
            fm.ascent = fontMetrics.ascent;
            fm.descent = fontMetrics.descent;
            fm.top = fontMetrics.top;
            fm.bottom = fontMetrics.bottom;
        }
        return extraWidth;
    }
}
