/*
 * A Runnable that reports a load's window index, MediaPeriodKey, LoadEvent and LoadData to a
 * SourceList's SourceEvents. The listener comes from router.holder in the constructor, so the
 * holder must be a SourceList when the task is built; the Pair is unpacked and cast only when run.
 */
package player;

import android.support.v4.media.MediaEventRouter;
import android.util.Pair;

import source.LoadData;
import source.LoadEvent;
import source.MediaPeriodKey;
import source.SourceEvents;

/** Hands a load event to the SourceList's listener: 0 started, 1 completed, 2 canceled. */
public final class LoadEventTask implements Runnable {
    private final SourceEvents listener;
    private final Pair pair;
    private final LoadEvent loadEventInfo;
    private final LoadData mediaLoadData;
    private final int variant;

    public LoadEventTask(MediaEventRouter router, Pair pair, LoadEvent loadEventInfo, LoadData mediaLoadData, int variant) {
        listener = ((SourceList) router.holder).eventListener;
        this.pair = pair;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.variant = variant;
    }

    @Override
    public void run() {
        // A null window index fails on unboxing before any callback is made.
        int windowIndex = (Integer) pair.first;
        MediaPeriodKey periodId = (MediaPeriodKey) pair.second;
        switch (variant) {
            case 0:
                listener.onLoadStarted(windowIndex, periodId, loadEventInfo, mediaLoadData);
                break;
            case 1:
                listener.onLoadCompletedSample(windowIndex, periodId, loadEventInfo, mediaLoadData);
                break;
            // Variant 2 and any unmatched value report a cancel.
            default:
                listener.onLoadCanceled(windowIndex, periodId, loadEventInfo, mediaLoadData);
                break;
        }
    }
}
