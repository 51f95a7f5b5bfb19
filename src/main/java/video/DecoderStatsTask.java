/*
 * Defers a decoder-count callback: the listener is resolved from the router's holder when the task
 * is built, and run picks the callback by variant.
 */
package video;

import android.support.v4.media.MediaEventRouter;

import player.DecoderCounts;
import player.RendererListener;

/** Hands renderer decoder counts to the listener: 0 from dispatchEventNow, 1 from dispatchEvent. */
public final class DecoderStatsTask implements Runnable {
    private final RendererListener listener;
    private final DecoderCounts counts;
    private final int variant;

    public DecoderStatsTask(MediaEventRouter router, DecoderCounts counts, int variant) {
        listener = (RendererListener) router.holder;
        this.counts = counts;
        this.variant = variant;
    }

    @Override
    public void run() {
        // Only 0 goes to onRendererEventDispatchedNow; every other variant reaches
        // onRendererEventDispatched.
        if (variant == 0) {
            listener.onRendererEventDispatchedNow(counts);
        } else {
            listener.onRendererEventDispatched(counts);
        }
    }
}
