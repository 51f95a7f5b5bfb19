/*
 * A TrackFormatBuilder subclass with no members, used to build StreamFormat.
 */
package sources;

public final class StreamFormatBuilder extends common.TrackFormatBuilder {}
