/*
 * A reusable read buffer: callers size it with reset or setData, fill data, then read forward
 * while position advances. Reads check only the array's bounds, not limit, so callers must keep
 * position within limit themselves.
 */
package baseutil;

/**
 * A byte array read from position up to limit; readers advance position.
 */
public class ByteScanner {
    public byte[] data = ArrayUtil.EMPTY_BYTES;
    public int position;
    public int limit;

    /** Makes room for limit bytes, reusing data when it is large enough, and rewinds. */
    public void reset(int limit) {
        // Old contents are not cleared when the existing array is reused.
        setData(data.length < limit ? new byte[limit] : data, limit);
    }

    public void setData(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // Big-endian: bytes 0x01 then 0x02 give 0x0102, which is 258.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }
}
