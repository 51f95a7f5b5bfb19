/*
 * Extracts the system clock reference base from MPEG-2 pack headers as a 33-bit value, reading
 * bytes straight from the scanner's array.
 */
package transport;

import baseutil.ByteScanner;

public final class ScrReader {
    /**
     * Reads the 33-bit SCR base of an MPEG-2 pack header that starts at the buffer position, just
     * past the pack start code, without moving the position. Returns -9223372036854775807L when
     * fewer than 6 bytes are left, the '01' prefix is missing or a marker bit is clear.
     */
    public static long readScrLegacy(ByteScanner buffer) {
        int p = buffer.position;
        byte[] d = buffer.data;
        // Mask 0xC4 checks that the first byte's top two bits are 01 and its bit 2 marker is set;
        // the other three tests are the remaining marker bits.
        if (buffer.limit - p < 6 || (d[p] & 0xC4) != 0x44 || (d[p + 2] & 4) == 0 || (d[p + 4] & 4) == 0 || (d[p + 5] & 1) == 0) {
            return -9223372036854775807L;
        }
        // Bytes 0x4C, 0x00, 0x04, 0x00, 0x0C, 0x01 pass the checks and give 1 << 30 plus 1, that
        // is 1073741825.
        return (d[p] & 0x38L) << 27 | (d[p] & 3L) << 28 | (d[p + 1] & 0xFFL) << 20 | (d[p + 2] & 0xF8L) << 12
                | (d[p + 2] & 3L) << 13 | (d[p + 3] & 0xFFL) << 5 | (d[p + 4] & 0xF8L) >> 3;
    }

    public static long readScr(ByteScanner buffer) {
        return readScrLegacy(buffer);
    }
}
