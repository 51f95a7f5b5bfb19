/*
 * A Runnable that reports a window index, MediaPeriodKey and LoadData to a SourceList's
 * SourceEvents, looked up from router.holder in the constructor; the Pair is unpacked only when
 * run.
 */
package player;

import android.support.v4.media.MediaEventRouter;
import android.util.Pair;

import source.LoadData;
import source.MediaPeriodKey;
import source.SourceEvents;

/** Hands an event to the SourceList's listener: 0 load completed, 1 media load started. */
public final class FormatEventTask implements Runnable {
    private final SourceEvents listener;
    private final Pair pair;
    private final LoadData mediaLoadData;
    private final int variant;

    public FormatEventTask(MediaEventRouter router, Pair pair, LoadData mediaLoadData, int variant) {
        listener = ((SourceList) router.holder).eventListener;
        this.pair = pair;
        this.mediaLoadData = mediaLoadData;
        this.variant = variant;
    }

    @Override
    public void run() {
        // Only 0 is tested; any other variant, not just 1, reports a media load start.
        if (variant == 0) {
            listener.onLoadCompleted((Integer) pair.first, (MediaPeriodKey) pair.second, mediaLoadData);
        } else {
            listener.onMediaLoadStartedSample((Integer) pair.first, (MediaPeriodKey) pair.second, mediaLoadData);
        }
    }
}
