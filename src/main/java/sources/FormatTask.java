/*
 * Defers a format-change callback to the MediaList's listener, resolved when the task is built;
 * run unboxes the window index from the pair and passes the period id and LoadData through.
 */
package sources;

import android.support.v4.media.MediaEventRouter;
import android.util.Pair;

import loading.PeriodId;
import loading.SourceEventListener;
import source.LoadData;

/** Hands a format change to the MediaList's listener: 0 downstream, 1 upstream. */
public final class FormatTask implements Runnable {
    private final SourceEventListener listener;
    private final Pair pair;
    private final LoadData mediaLoadData;
    private final int variant;

    public FormatTask(MediaEventRouter router, Pair pair, LoadData mediaLoadData, int variant) {
        listener = ((MediaList) router.holder).eventListener;
        this.pair = pair;
        this.mediaLoadData = mediaLoadData;
        this.variant = variant;
    }

    @Override
    public void run() {
        // Only 0 selects downstream; every other variant, not only 1, reports an upstream change.
        if (variant == 0) {
            listener.onDownstreamFormatChanged((Integer) pair.first, (PeriodId) pair.second, mediaLoadData);
        } else {
            listener.onUpstreamFormatChanged((Integer) pair.first, (PeriodId) pair.second, mediaLoadData);
        }
    }
}
