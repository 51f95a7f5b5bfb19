/*
 * Defers one load callback: the constructor fetches the listener from the router's MediaList
 * holder and stores the pair, LoadInfo and LoadData, and run unpacks the pair and forwards
 * everything unchanged to the callback the variant picks.
 */
package sources;

import android.support.v4.media.MediaEventRouter;
import android.util.Pair;

import loading.LoadInfo;
import loading.PeriodId;
import loading.SourceEventListener;
import source.LoadData;

/** Hands a load event to the MediaList's listener: 0 completed, 1 started, 2 canceled. */
public final class LoadTask implements Runnable {
    private final SourceEventListener listener;
    private final Pair pair;
    private final LoadInfo loadEventInfo;
    private final LoadData mediaLoadData;
    private final int variant;

    public LoadTask(MediaEventRouter router, Pair pair, LoadInfo loadEventInfo, LoadData mediaLoadData, int variant) {
        listener = ((MediaList) router.holder).eventListener;
        this.pair = pair;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.variant = variant;
    }

    @Override
    public void run() {
        // The pair holds the window index first and the period id second; unboxing a null first
        // throws NullPointerException.
        int windowIndex = (Integer) pair.first;
        PeriodId periodId = (PeriodId) pair.second;
        switch (variant) {
            case 0:
                listener.onMediaLoadCompleted(windowIndex, periodId, loadEventInfo, mediaLoadData);
                break;
            case 1:
                listener.onMediaLoadStarted(windowIndex, periodId, loadEventInfo, mediaLoadData);
                break;
            // Variants other than 0 and 1 all report a cancel.
            default:
                listener.onMediaLoadCanceled(windowIndex, periodId, loadEventInfo, mediaLoadData);
                break;
        }
    }
}
