/*
 * A Runnable that reports one long seek target, unchanged, to a RendererListener cast from
 * router.holder in the constructor.
 */
package audio;

import android.support.v4.media.MediaEventRouter;

import player.RendererListener;

/** Hands a seek position to the listener: 0 audio, 1 renderer. */
public final class PositionTask implements Runnable {
    private final int variant;
    private final long seekTargetUs;
    private final RendererListener listener;

    public PositionTask(int variant, long seekTargetUs, MediaEventRouter router) {
        this.variant = variant;
        this.seekTargetUs = seekTargetUs;
        listener = (RendererListener) router.holder;
    }

    @Override
    public void run() {
        // Variant 0 reaches the audio callback; 1 and every other value reach the renderer one.
        if (variant == 0) {
            listener.onAudioSeekPosition(seekTargetUs);
        } else {
            listener.onRendererSeekPosition(seekTargetUs);
        }
    }
}
