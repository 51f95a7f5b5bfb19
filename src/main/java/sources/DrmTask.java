/*
 * Defers one DRM callback: the constructor looks up the listener through the router's MediaList
 * holder, and run unpacks the window index and period id from the pair and picks the callback by
 * variant.
 */
package sources;

import android.support.v4.media.MediaEventRouter;
import android.util.Pair;

import loading.PeriodId;
import loading.SourceEventListener;

/** Hands a DRM session event to the MediaList's listener: 0 released, 1 removed, 2 ready, 3 acquired. */
public final class DrmTask implements Runnable {
    private final SourceEventListener listener;
    private final Pair pair;
    private final int variant;

    public DrmTask(MediaEventRouter router, Pair pair, int variant) {
        listener = ((MediaList) router.holder).eventListener;
        this.pair = pair;
        this.variant = variant;
    }

    @Override
    public void run() {
        // pair.first must hold an Integer and pair.second a PeriodId or null; other types fail
        // with ClassCastException here, when the task runs.
        int windowIndex = (Integer) pair.first;
        PeriodId periodId = (PeriodId) pair.second;
        switch (variant) {
            case 0:
                listener.onDrmSessionsReleased(windowIndex, periodId);
                break;
            case 1:
                listener.onDrmSessionRemoved(windowIndex, periodId);
                break;
            case 2:
                listener.onDrmEventReady(windowIndex, periodId);
                break;
            // Any variant outside 0 to 2, not just 3, lands here.
            default:
                listener.onDrmSessionsAcquired(windowIndex, periodId);
                break;
        }
    }
}
