/*
 * Immutable wrapper for one PID's reader, kept untyped as Object.
 */
package transport;

/** The payload reader of one PID, holding the reader of its sections. */
public final class SectionStream {
    public final Object reader;

    public SectionStream(Object reader) {
        this.reader = reader;
    }
}
