/*
 * Narrows track's return type from TrackSink to TrackTarget for callers here.
 */
package extraction;

public interface OutputTarget extends extractor.OutputSink {
    @Override
    TrackTarget track(int id, int type);
}
