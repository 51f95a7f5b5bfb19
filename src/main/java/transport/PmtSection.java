/*
 * Immutable pairing of a TsParser with the PID its program map table arrives on.
 */
package transport;

/** The section reader of a program map table at pid. */
public final class PmtSection {
    public final TsParser parser;
    public final int pid;

    public PmtSection(TsParser parser, int pid) {
        this.parser = parser;
        this.pid = pid;
    }
}
