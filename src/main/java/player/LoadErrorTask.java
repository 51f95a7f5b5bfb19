/*
 * A Runnable that reports a load error for either of two source types. Holder, pair contents and
 * loadEventInfo stay uncast until run because their types depend on variant: a SourceList with
 * MediaPeriodKey and LoadEvent, or a MediaList with PeriodId and LoadInfo.
 */
package player;

import android.support.v4.media.MediaEventRouter;
import android.util.Pair;

import java.io.IOException;

import loading.LoadInfo;
import loading.PeriodId;
import source.LoadData;
import source.LoadEvent;
import source.MediaPeriodKey;
import sources.MediaList;

/**
 * Hands a load error to the joined source's listener: 0 onLoadFailed on a SourceList, 2
 * onMediaLoadError on a MediaList.
 */
public final class LoadErrorTask implements Runnable {
    private final Object list;
    private final Pair pair;
    private final Object loadEventInfo;
    private final LoadData mediaLoadData;
    private final IOException error;
    private final boolean wasCanceled;
    private final int variant;

    public LoadErrorTask(MediaEventRouter router, Pair pair, Object loadEventInfo, LoadData mediaLoadData, IOException error, boolean wasCanceled, int variant) {
        list = router.holder;
        this.pair = pair;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
        this.variant = variant;
    }

    @Override
    public void run() {
        // Only 0 is tested, so variant 2 and every other non-zero value take the MediaList path; a
        // holder of the other type throws ClassCastException here.
        if (variant == 0) {
            ((SourceList) list).eventListener.onLoadFailed((Integer) pair.first, (MediaPeriodKey) pair.second, (LoadEvent) loadEventInfo, mediaLoadData, error, wasCanceled);
        } else {
            ((MediaList) list).eventListener.onMediaLoadError((Integer) pair.first, (PeriodId) pair.second, (LoadInfo) loadEventInfo, mediaLoadData, error, wasCanceled);
        }
    }
}
