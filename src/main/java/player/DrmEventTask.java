/*
 * A Runnable that reports a window index and MediaPeriodKey to the SourceEvents of a SourceList;
 * the listener is resolved from router.holder in the constructor, so the holder must be a
 * SourceList by then.
 */
package player;

import android.support.v4.media.MediaEventRouter;
import android.util.Pair;

import source.MediaPeriodKey;
import source.SourceEvents;

/**
 * Hands a period event to the SourceList's listener: 0 read started, 1 downstream ended, 2
 * downstream removed, 3 downstream removed event.
 */
public final class DrmEventTask implements Runnable {
    private final SourceEvents listener;
    private final Pair pair;
    private final int variant;

    public DrmEventTask(MediaEventRouter router, Pair pair, int variant) {
        listener = ((SourceList) router.holder).eventListener;
        this.pair = pair;
        this.variant = variant;
    }

    @Override
    public void run() {
        // The Pair is unpacked only at run; a non-Integer first or non-MediaPeriodKey second
        // throws ClassCastException here.
        int windowIndex = (Integer) pair.first;
        MediaPeriodKey periodId = (MediaPeriodKey) pair.second;
        switch (variant) {
            case 0:
                listener.onReadStarted(windowIndex, periodId);
                break;
            case 1:
                listener.onDownstreamEnded(windowIndex, periodId);
                break;
            case 2:
                listener.onDownstreamRemoved(windowIndex, periodId);
                break;
            // Variant 3 and any other unmatched value reach onDownstreamRemovedEvent.
            default:
                listener.onDownstreamRemovedEvent(windowIndex, periodId);
                break;
        }
    }
}
