/*
 * A TrackFormat built from a StreamFormatBuilder, adding no behaviour.
 */
package sources;

public final class StreamFormat extends common.TrackFormat {
    public StreamFormat(StreamFormatBuilder builder) {
        super(builder);
    }
}
