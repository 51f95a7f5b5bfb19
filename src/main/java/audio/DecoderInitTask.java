/*
 * A Runnable that reports a decoder's name, an uptime and an initialization duration to one of
 * three RendererListener callbacks, chosen by variant. The listener is cast from router.holder in
 * the constructor, so a holder of another type fails when the task is built rather than when it
 * runs.
 */
package audio;

import android.support.v4.media.MediaEventRouter;

import player.RendererListener;

/** Hands a decoder initialization to the listener: 0 audio, 1 video, 2 renderer. */
public final class DecoderInitTask implements Runnable {
    private final RendererListener listener;
    private final String decoderName;
    private final long uptimeMs;
    private final long initializationDurationMs;
    private final int variant;

    public DecoderInitTask(MediaEventRouter router, String decoderName, long uptimeMs, long initializationDurationMs, int variant) {
        listener = (RendererListener) router.holder;
        this.decoderName = decoderName;
        this.uptimeMs = uptimeMs;
        this.initializationDurationMs = initializationDurationMs;
        this.variant = variant;
    }

    @Override
    public void run() {
        switch (variant) {
            case 0:
                listener.onAudioDecoderInitialized(decoderName, uptimeMs, initializationDurationMs);
                break;
            case 1:
                listener.onVideoDecoderInitialized(decoderName, uptimeMs, initializationDurationMs);
                break;
            // Every variant other than 0 and 1 lands here, so an unexpected variant still reaches
            // the renderer callback.
            default:
                listener.onRendererDecoderInitialized(decoderName, uptimeMs, initializationDurationMs);
                break;
        }
    }
}
