/*
 * Declares twelve source callbacks; every one starts with the window index and the MediaPeriodKey
 * of the period concerned, followed by that event's own data, which the callback receives
 * unchanged.
 */
package source;

import java.io.IOException;

/** Events of a media source whose periods are named by MediaPeriodKey. */
public interface SourceEvents {
    /**
     * Like onMediaLoadStartedSample, this gets only LoadData, with no LoadEvent.
     */
    void onLoadCompleted(int windowIndex, MediaPeriodKey mediaPeriodId, LoadData loadEventInfo);

    /**
     * The only callback carrying both the IOException and whether the load was canceled.
     */
    void onLoadFailed(int windowIndex, MediaPeriodKey mediaPeriodId, LoadEvent loadEventInfo, LoadData mediaLoadData, IOException error, boolean wasCanceled);

    void onDrmEvent(int windowIndex, MediaPeriodKey mediaPeriodId, int drmEventType);

    void onLoadCanceled(int windowIndex, MediaPeriodKey mediaPeriodId, LoadEvent loadEventInfo, LoadData mediaLoadData);

    void onUpstreamError(int windowIndex, MediaPeriodKey mediaPeriodId, Exception error);

    void onDownstreamEnded(int windowIndex, MediaPeriodKey mediaPeriodId);

    void onLoadCompletedSample(int windowIndex, MediaPeriodKey mediaPeriodId, LoadEvent loadEventInfo, LoadData mediaLoadData);

    void onReadStarted(int windowIndex, MediaPeriodKey mediaPeriodId);

    void onDownstreamRemovedEvent(int windowIndex, MediaPeriodKey mediaPeriodId);

    void onMediaLoadStartedSample(int windowIndex, MediaPeriodKey mediaPeriodId, LoadData mediaLoadData);

    void onLoadStarted(int windowIndex, MediaPeriodKey mediaPeriodId, LoadEvent loadEventInfo, LoadData mediaLoadData);

    void onDownstreamRemoved(int windowIndex, MediaPeriodKey mediaPeriodId);
}
