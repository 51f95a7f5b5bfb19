/*
 * Adds nothing to extractor.TrackSink; it only names that type here.
 */
package extraction;

public interface TrackTarget extends extractor.TrackSink {}
