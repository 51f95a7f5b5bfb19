/*
 * Builds a small MPEG-2 program stream in memory and runs both pack searches of MediaEventRouter
 * over it from a fixed read position. Each check covers the result type, the SCR in microseconds
 * and the byte position the search reports, for targets inside, beyond and before the data and for
 * data with no packs. Each test ends by checking that resetSampleData empties the router's scan
 * buffer.
 */
package android.support.v4.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import baseutil.ByteScanner;
import baseutil.TimeAdjuster;
import extraction.InputSource;
import search.SearchResult;
import util.TimestampShifter;

@RunWith(RobolectricTestRunner.class)
public class ProgramStreamSeekTest {
    /** Four 40-byte packs with SCRs of 0 to 3 seconds, each an MPEG-2 pack header and one PES packet. */
    private static byte[] stream() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Steps of 90000 ticks of the 90 kHz clock are one second each, so the packs start at
        // bytes 0, 40, 80 and 120.
        for (long scr = 0; scr < 4 * 90000; scr += 90000) {
            // Bytes 4 to 8 hold the 33-bit SCR split around marker bits, and the PES length of 20
            // covers the zero bytes written next, so each pack is 14 + 6 + 20 = 40 bytes.
            out.write(new byte[] {0, 0, 1, (byte) 0xBA,
                    (byte) (0x44 | (scr >> 27 & 0x38) | (scr >> 28 & 3)), (byte) (scr >> 20),
                    (byte) ((scr >> 12 & 0xF8) | 4 | (scr >> 13 & 3)), (byte) (scr >> 5),
                    (byte) ((scr << 3 & 0xF8) | 4), 1, 1, (byte) 0x89, (byte) 0xC3, (byte) 0xF8,
                    0, 0, 1, (byte) 0xE0, 0, 20}, 0, 20);
            out.write(new byte[20], 0, 20);
        }
        return out.toByteArray();
    }

    /**
     * peekFully always copies from the fixed position and never advances, so every peek by a
     * search sees the same bytes.
     */
    private static InputSource input(byte[] data, long position) {
        return new InputSource() {
            @Override
            public long getPosition() {
                return position;
            }

            @Override
            public long getLength() {
                return data.length;
            }

            @Override
            public void peekFully(byte[] target, int offset, int length) {
                System.arraycopy(data, (int) position, target, offset, length);
            }
        };
    }

    private static void assertResult(int type, long timestampUs, long position, SearchResult result) {
        assertEquals(type, result.type);
        assertEquals(timestampUs, result.timestampUs);
        assertEquals(position, result.position);
    }

    @Test
    public void seekInPsFindsThePackNearTheTarget() throws Exception {
        MediaEventRouter router = new MediaEventRouter(new TimeAdjuster());
        byte[] data = stream();
        // 2.05 s is nearest the 2 s pack at byte 80, and 84 is the byte right after that pack's
        // start code.
        assertResult(0, -9223372036854775807L, 84, router.seekInPs(input(data, 0), 2050000));
        // 10 s lies past the last SCR, so type -2 reports 3 s at 160, the end of the data.
        assertResult(-2, 3000000, 160, router.seekInPs(input(data, 0), 10000000));
        // Reading from 80, the first SCR seen is already 2 s, past the 0.5 s target, so type -1
        // reports it at 80.
        assertResult(-1, 2000000, 80, router.seekInPs(input(data, 80), 500000));
        // Fifty zero bytes hold no pack start code.
        assertSame(SearchResult.NO_MATCH, router.seekInPs(input(new byte[50], 0), 0));

        data[84] = 0; // the 2 s pack's SCR loses its marker bits, so the 1 s pack is the nearest
        assertResult(0, -9223372036854775807L, 44, router.seekInPs(input(data, 0), 2050000));

        router.resetSampleData();
        assertEquals(0, ((ByteScanner) router.holder).data.length);
        assertEquals(0, ((ByteScanner) router.holder).limit);
    }

    @Test
    public void seekInTsFindsThePackNearTheTarget() throws Exception {
        MediaEventRouter router = new MediaEventRouter(new TimestampShifter());
        byte[] data = stream();
        assertResult(0, -9223372036854775807L, 84, router.seekInTs(input(data, 0), 2050000));
        assertResult(-2, 3000000, 160, router.seekInTs(input(data, 0), 10000000));
        assertResult(-1, 2000000, 80, router.seekInTs(input(data, 80), 500000));
        // The TS search gives the same results on these packs but a different sentinel when no
        // pack is found.
        assertSame(SearchResult.NO_TIMESTAMP, router.seekInTs(input(new byte[50], 0), 0));
        router.resetSampleData();
        assertEquals(0, ((ByteScanner) router.holder).limit);
    }
}
