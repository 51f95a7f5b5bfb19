/*
 * Masks each byte with 0xFF against sign extension: bytes 0x12 0x34 0x56 0x78 give 0x12345678;
 * offset + 3 must lie within data.
 */
package programstream;

public class CodeReader {
    /** The big-endian int at offset, as start codes are compared. */
    public static int peekInt(byte[] data, int offset) {
        return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16 | (data[offset + 2] & 0xFF) << 8 | (data[offset + 3] & 0xFF);
    }
}
