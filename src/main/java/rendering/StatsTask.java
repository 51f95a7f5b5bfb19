/*
 * Defers one renderer callback: the constructor casts the router's holder to RendererListener at
 * once, so a wrong holder fails when the task is built, and run later passes the stored counts to
 * onRendererEventDispatchedLater.
 */
package rendering;

import android.support.v4.media.MediaEventRouter;

import player.DecoderCounts;
import player.RendererListener;

/** Hands the decoder counts of dispatchEventLater to the listener. */
public final class StatsTask implements Runnable {
    private final RendererListener listener;
    private final DecoderCounts counts;

    public StatsTask(MediaEventRouter router, DecoderCounts counts, int variant) {
        listener = (RendererListener) router.holder;
        this.counts = counts;
    }

    @Override
    public void run() {
        listener.onRendererEventDispatchedLater(counts);
    }
}
