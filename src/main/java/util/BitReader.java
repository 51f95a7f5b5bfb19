/*
 * Stateful most-significant-first bit cursor over a byte array, with positions counted in bits.
 */
package util;

/**
 * Reads bits most significant first from data; reads are bounded by data alone, not the limit.
 */
public final class BitReader {
    public final byte[] data;
    private int bitPosition;

    public BitReader(byte[] data, int limit) {
        this.data = data;
    }

    /** Moves to the start of the given byte. */
    public void setPosition(int position) {
        bitPosition = position * 8;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, bitPosition++) {
            // Each step shifts in one bit: at bitPosition 10 it reads data[1] shifted right by 5,
            // the third bit from the top.
            value = value << 1 | (data[bitPosition >> 3] >> (7 - (bitPosition & 7)) & 1);
        }
        return value;
    }

    public void skipBits(int count) {
        bitPosition += count;
    }
}
