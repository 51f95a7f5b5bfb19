/*
 * seekInTs searches an InputReader for a target position, returning a SearchResult; it may throw
 * IOException.
 */
package extractor;

import java.io.IOException;

import search.SearchResult;

public interface TimestampSeeker {
    SearchResult seekInTs(InputReader inputReader, long targetPositionUs) throws IOException;

    void resetSampleData();
}
