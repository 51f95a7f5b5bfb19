/*
 * Defers one single-value callback; the listener comes from the router's holder at construction,
 * and run casts the stored value to the type the chosen callback needs.
 */
package tasks;

import android.support.v4.media.MediaEventRouter;

import common.PlaybackEvent;
import player.RendererListener;

/** Hands one value to the listener: a decoder name for 10 audio, 17 video and 23 renderer, 16 a playback event. */
public final class ValueTask implements Runnable {
    private final int variant;
    private final RendererListener listener;
    private final Object value;

    public ValueTask(int variant, MediaEventRouter router, Object value) {
        this.variant = variant;
        listener = (RendererListener) router.holder;
        this.value = value;
    }

    @Override
    public void run() {
        switch (variant) {
            case 10:
                listener.onAudioDecoderName((String) value);
                break;
            case 17:
                listener.onVideoDecoderName((String) value);
                break;
            case 16:
                listener.onRendererPlaybackEvent((PlaybackEvent) value);
                break;
            // Variant 23 and any unlisted variant land here, so value must then be a String or run
            // throws ClassCastException.
            default:
                listener.onRendererDecoderName((String) value);
                break;
        }
    }
}
