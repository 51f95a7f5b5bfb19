/*
 * Receives a track's TrackFormat through its single method, setFormat.
 */
package extractor;

import common.TrackFormat;

public interface TrackSink {
    void setFormat(TrackFormat format);
}
