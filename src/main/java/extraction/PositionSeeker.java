/*
 * seekInPs searches an InputSource for a target timestamp, returning a SearchResult, and may throw
 * IOException.
 */
package extraction;

import java.io.IOException;

import search.SearchResult;

public interface PositionSeeker {
    SearchResult seekInPs(InputSource input, long targetTimestampUs) throws IOException;

    void resetSampleData();
}
