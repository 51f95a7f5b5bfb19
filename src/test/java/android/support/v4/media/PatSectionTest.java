/*
 * Feeds one hand-built PAT section to the PAT reader that a new TsParser holds at PID 0, then
 * checks which PmtSection readers appear, one per distinct PMT PID and each tied back to its
 * parser, and how many PMTs are left pending. Mode 2 keeps the PID 0 reader, and a section with
 * another table id or no syntax bit changes nothing.
 */
package android.support.v4.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import transport.PmtSection;
import transport.SectionStream;
import transport.TsParser;
import util.ByteReader;

@RunWith(RobolectricTestRunner.class)
public class PatSectionTest {
    /** Program 0 with network PID 16, programs 1 (PMT 0x100), 2 (0x101) and 1 again, then a partial entry. */
    private static final byte[] PAT = {0, (byte) 0xB0, 25, 0, 1, (byte) 0xC1, 0, 0,
            0, 0, (byte) 0xE0, 16, 0, 1, (byte) 0xE1, 0, 0, 2, (byte) 0xE1, 1, 0, 1, (byte) 0xE1, 0, 0, 3, (byte) 0xE1};

    /**
     * Skips TS packet framing by handing the whole section to the PID 0 reader, which the cast
     * requires to be a MediaEventRouter.
     */
    private static TsParser parse(int mode, byte[] section) {
        TsParser parser = new TsParser(mode);
        ByteReader data = new ByteReader();
        data.setData(section, section.length);
        ((MediaEventRouter) parser.payloadReaders.get(0).reader).parsePatSection(data);
        return parser;
    }

    @Test
    public void patAddsOnePmtReaderPerProgram() {
        TsParser parser = parse(0, PAT);
        for (int pid : new int[] {0x100, 0x101}) {
            PmtSection pmt = (PmtSection) parser.payloadReaders.get(pid).reader;
            assertEquals(pid, pmt.pid);
            assertSame(parser, pmt.parser);
        }
        assertEquals(2, parser.remainingPmts);
        // Two entries in mode 0 means the PID 0 reader was dropped after the PAT, and the repeated
        // program 1 and the three-byte tail added none.
        assertEquals(2, parser.payloadReaders.size());
        assertNull(parser.payloadReaders.get(16));
        assertNotNull(parse(2, PAT).payloadReaders.get(0));

        byte[] notPat = PAT.clone();
        notPat[0] = 2;
        byte[] noSyntax = PAT.clone();
        noSyntax[1] = 0x30;
        // Table id 2 and 0x30, which is 0xB0 without its section syntax bit, each leave only the
        // PID 0 reader and no PMTs pending.
        for (byte[] ignored : new byte[][] {notPat, noSyntax}) {
            TsParser unchanged = parse(0, ignored);
            assertEquals(0, unchanged.remainingPmts);
            assertEquals(1, unchanged.payloadReaders.size());
        }
    }
}
