package metadata;

import flatdata.BufferTable;

/**
 * A table that is pointed at one glyph's metadata entry after another.
 */
public final class TableCursor extends BufferTable {
}
