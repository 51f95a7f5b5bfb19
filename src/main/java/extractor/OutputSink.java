/*
 * Hands out a TrackSink for a given id and type.
 */
package extractor;

public interface OutputSink {
    TrackSink track(int id, int type);
}
