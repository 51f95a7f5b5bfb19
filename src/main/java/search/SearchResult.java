/*
 * Immutable value describing one seek search outcome; callers build matches through matchAt or
 * targetFound and use the shared NO_MATCH instance for an empty window.
 */
package search;

/**
 * A seek search result: type 0 is a match at position, -1 means every pack in the window is past
 * the target and -2 that every pack is before it (both with the nearest pack's timestamp), and -3
 * that the window holds no pack.
 */
public final class SearchResult {
    public static final SearchResult NO_MATCH = new SearchResult(-3, -9223372036854775807L, -1);
    /**
     * The same instance as NO_MATCH, so reference comparisons against either constant agree.
     */
    public static final SearchResult NO_TIMESTAMP = NO_MATCH;

    public final int type;
    public final long timestampUs;
    public final long position;

    public SearchResult(int type, long timestampUs, long position) {
        this.type = type;
        this.timestampUs = timestampUs;
        this.position = position;
    }

    public static SearchResult matchAt(long position) {
        // A match carries only its position; its timestamp is left at the same value NO_MATCH
        // uses.
        return new SearchResult(0, -9223372036854775807L, position);
    }

    public static SearchResult targetFound(long position) {
        return matchAt(position);
    }
}
