package metadata;

import flatdata.BufferTable;

/**
 * The root table of the font metadata, holding the list of glyph entries.
 */
public final class TableHolder extends BufferTable {
}
