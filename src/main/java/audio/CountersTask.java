/*
 * A Runnable that reports one DecoderCounts to a RendererListener. The listener is cast from
 * router.holder once, in the constructor, so a holder of another type throws ClassCastException
 * there, not in run.
 */
package audio;

import android.support.v4.media.MediaEventRouter;

import player.DecoderCounts;
import player.RendererListener;

/** Hands audio decoder counts to the listener: 0 from dispatchEvent, 1 from dispatchEventNow. */
public final class CountersTask implements Runnable {
    private final RendererListener listener;
    private final DecoderCounts counts;
    private final int variant;

    public CountersTask(MediaEventRouter router, DecoderCounts counts, int variant) {
        listener = (RendererListener) router.holder;
        this.counts = counts;
        this.variant = variant;
    }

    @Override
    public void run() {
        // Any variant other than 0 takes the Now callback, not only 1.
        if (variant == 0) {
            listener.onAudioEventDispatched(counts);
        } else {
            listener.onAudioEventDispatchedNow(counts);
        }
    }
}
