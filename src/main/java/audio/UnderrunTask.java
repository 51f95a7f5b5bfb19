/*
 * A Runnable that reports an int and two long times to a RendererListener cast from router.holder
 * in the constructor; the three values are passed on in the order given.
 */
package audio;

import android.support.v4.media.MediaEventRouter;

import player.RendererListener;

/** Hands decoder progress to the listener: 0 audio, 2 renderer. */
public final class UnderrunTask implements Runnable {
    private final RendererListener listener;
    private final int value;
    private final long firstTimeMs;
    private final long secondTimeMs;
    private final int variant;

    public UnderrunTask(MediaEventRouter router, int value, long firstTimeMs, long secondTimeMs, int variant) {
        listener = (RendererListener) router.holder;
        this.value = value;
        this.firstTimeMs = firstTimeMs;
        this.secondTimeMs = secondTimeMs;
        this.variant = variant;
    }

    @Override
    public void run() {
        // Only 0 is tested, so variant 2 and any other non-zero value reach the renderer callback.
        if (variant == 0) {
            listener.onAudioDecoderProgress(value, firstTimeMs, secondTimeMs);
        } else {
            listener.onRendererDecoderProgress(value, firstTimeMs, secondTimeMs);
        }
    }
}
