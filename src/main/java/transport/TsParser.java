/*
 * Mutable reader registry keyed by PID; remainingPmts starts at 0 and mode is fixed at
 * construction.
 */
package transport;

import android.support.v4.media.MediaEventRouter;
import android.util.SparseArray;

/**
 * The readers of a transport stream by PID; the PAT reader starts at PID 0 and adds a PMT reader
 * for each program it lists. In mode 2 the PAT reader stays for later tables.
 */
public final class TsParser {
    public final SparseArray<SectionStream> payloadReaders = new SparseArray<>();
    public int remainingPmts;
    public final int mode;

    public TsParser(int mode) {
        this.mode = mode;
        // PID 0 always gets a reader whose router holds this parser, so the PAT reader can reach
        // the registry.
        payloadReaders.put(0, new SectionStream(new MediaEventRouter(this)));
    }
}
