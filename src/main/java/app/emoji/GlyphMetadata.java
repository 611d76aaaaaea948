/*
 * Reads one glyph's record from the flat metadata buffer held by a FontData. loadTable finds the
 * index-th table in the list's field-6 vector and points a per-thread cursor at it. getCodepoint,
 * getCodepointCount, toString and EmojiSpan then read fields through that cursor by their slot
 * numbers. Because the cursor is shared on a thread, any later loadTable call, for this glyph or
 * another, repositions it for every earlier holder.
 */
package app.emoji;

import flatdata.BufferTable;
import fontdata.FontData;
import metadata.TableCursor;
import metadata.TableHolder;

import java.nio.ByteBuffer;

public final class GlyphMetadata {

    /**
     * One cursor per thread, created on first use and reused by every later loadTable on that
     * thread.
     */
    public static final ThreadLocal<TableCursor> tableCache = new ThreadLocal<>();

    public final FontData fontData;
    /**
     * Position of this glyph's table in the metadata vector; EmojiSpan also doubles it to find the
     * glyph's chars.
     */
    public final int index;
    public volatile int cacheVersion = 0;

    /**
     * 创建字形元数据
     * @param fontData 字体数据
     * @param index 在字体中的字形索引
     */
    public GlyphMetadata(
            FontData fontData,
            int index) {
        this.fontData = fontData;
        this.index = index;
    }

    /**
     * Returns the codepoint corresponding to the specified index.
     *
     * @param index codepoint index
     * @return the corresponding codepoint
     */
    public final int getCodepoint(int index) {
        final BufferTable table = loadTable();
        final int offset = table.fieldOffset(16);
        if (offset == 0) {
            return 0;
        } else {
            final ByteBuffer buffer = table.buffer;
            // Example: if vectorStart is 100 and holds 20, the length word sits at 120 and
            // codepoint 2 is read from 132; index should stay below getCodepointCount.
            final int vectorStart = offset + table.position;
            // Skip the 4-byte length prefix of the codepoint vector.
            return buffer.getInt(index * 4 + (buffer.getInt(vectorStart) + vectorStart + 4));
        }
    }

    /**
     * @return the number of codepoints associated with the glyph
     */
    public final int getCodepointCount() {
        final BufferTable table = loadTable();
        final int offset = table.fieldOffset(16);
        if (offset == 0) {
            return 0;
        } else {
            final int vectorStart = offset + table.position;
            // The stored offset is relative to its own position; the word it points to is the
            // vector's length.
            final int start = table.buffer.getInt(vectorStart) + vectorStart;
            return table.buffer.getInt(start);
        }
    }

    /**
     * Loads a table cursor for this emoji.
     *
     * @return a table cursor for this emoji
     */
    public final TableCursor loadTable() {
        // Obtain a thread-local cursor.
        TableCursor cursor = tableCache.get();
        if (cursor == null) {
            cursor = new TableCursor();
            tableCache.set(cursor);
        }

        final BufferTable metadataList = fontData.metadataList;

        // 创建一个存放元数据的表
        int offset = metadataList.fieldOffset(6);
        // With no field 6 the cursor is returned unchanged, keeping whatever position it last held
        // on this thread.
        if (offset != 0) {
            int vectorStart = offset + metadataList.position;
            int start = metadataList.buffer.getInt(vectorStart) + vectorStart;

            /*
             * 偏移到元数据的开头
             * - +4移动到元数据向量的开头（vtable+data+data+data…）
             */
            int tableOffset = start + 4 + (4 * index);

            // Sets a table at the metadata position.
            tableOffset += metadataList.buffer.getInt(tableOffset);

            // Example: with start 200 and index 3 the slot is at 216, and the relative offset
            // stored there has been added to reach the table itself.
            final ByteBuffer buffer = metadataList.buffer;
            cursor.buffer = buffer;
            short vtableSize;
            if (buffer != null) {
                // 现在设置表格信息
                cursor.position = tableOffset;

                // 偏移到vtable的开头
                cursor.vtableStart = tableOffset - buffer.getInt(tableOffset);
                // The table's first word is a signed offset back to its vtable, whose first short
                // is the vtable's size.
                vtableSize = cursor.buffer.getShort(cursor.vtableStart);
            } else {
                vtableSize = 0;
                cursor.position = 0;
                cursor.vtableStart = 0;
            }
            cursor.vtableSize = vtableSize;
        }
        return cursor;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append(super.toString());

        builder.append(", id:");
        BufferTable table = loadTable();
        int offset = table.fieldOffset(4);
        // Field 4 holds the id, printed in hex; it reads as 0 when the field is absent.
        int idCodePoint = offset != 0 ? table.buffer.getInt(offset + table.position) : 0;
        builder.append(Integer.toHexString(idCodePoint));

        builder.append(", codepoints:");
        int codepointsLength = getCodepointCount();
        for (int i = 0; i < codepointsLength; i++) {
            int codepoint = getCodepoint(i);
            builder.append(Integer.toHexString(codepoint)).append(" ");
        }

        return builder.toString();
    }
}
