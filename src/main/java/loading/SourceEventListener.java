/*
 * Callbacks for one media source, each led by a window index and a PeriodId; the load callbacks
 * add a LoadInfo and LoadData, the error ones an exception. PairTask variant 12 calls
 * onLoadErrorNotified, and LoadErrorTask calls onMediaLoadError for any non-zero variant.
 */
package loading;

import java.io.IOException;

import source.LoadData;

/** Events of a media source whose periods are named by PeriodId. */
public interface SourceEventListener {
    void onLoadErrorNotified(int windowIndex, PeriodId mediaPeriodId, Exception error);

    void onDownstreamFormatChanged(int windowIndex, PeriodId mediaPeriodId, LoadData mediaLoadData);

    void onUpstreamFormatChanged(int windowIndex, PeriodId mediaPeriodId, LoadData mediaLoadData);

    void onDrmSessionsReleased(int windowIndex, PeriodId mediaPeriodId);

    void onDrmStatusChanged(int windowIndex, PeriodId mediaPeriodId, int status);

    void onMediaLoadStarted(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData);

    void onMediaLoadCanceled(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData);

    void onDrmEventReady(int windowIndex, PeriodId mediaPeriodId);

    /**
     * error and wasCanceled arrive unchanged from the LoadErrorTask that calls this.
     */
    void onMediaLoadError(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData, IOException error, boolean wasCanceled);

    void onDrmSessionRemoved(int windowIndex, PeriodId mediaPeriodId);

    void onMediaLoadCompleted(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData);

    void onDrmSessionsAcquired(int windowIndex, PeriodId mediaPeriodId);
}
