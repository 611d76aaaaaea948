package flatdata;

import java.nio.ByteBuffer;

/**
 * A table inside a flat buffer: {@code position} is where the table starts in {@code buffer}, and
 * its vtable (at {@code vtableStart}, {@code vtableSize} bytes long) maps field slots to offsets.
 */
public class BufferTable {
    public ByteBuffer buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;

    /**
     * Returns the offset of the field in the given vtable slot, relative to {@code position}, or 0
     * when the table has no such field.
     */
    public final int fieldOffset(int slot) {
        // A slot at or past vtableSize is absent and reads as 0. A present slot is a byte offset
        // into the vtable, read as a 16-bit value.
        return slot < vtableSize ? buffer.getShort(vtableStart + slot) : 0;
    }
}
