/*
 * Mutable fields that TrackFormat's constructor reads; only setMimeType returns the builder for
 * chaining, the rest are assigned directly.
 */
package common;

import java.util.List;

public class TrackFormatBuilder {
    public String id;
    public String sampleMimeType;
    public int selectionFlags;
    public String language;
    public int accessibilityChannel;
    public List<byte[]> initializationData;

    public TrackFormatBuilder setMimeType(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
        return this;
    }
}
