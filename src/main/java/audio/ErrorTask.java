/*
 * A Runnable that reports one Exception, unwrapped, to a RendererListener cast from router.holder
 * at construction.
 */
package audio;

import android.support.v4.media.MediaEventRouter;

import player.RendererListener;

/** Hands an audio error to the listener: 0 error, 1 failure. */
public final class ErrorTask implements Runnable {
    private final RendererListener listener;
    private final Exception error;
    private final int variant;

    public ErrorTask(MediaEventRouter router, Exception error, int variant) {
        listener = (RendererListener) router.holder;
        this.error = error;
        this.variant = variant;
    }

    @Override
    public void run() {
        // Any non-zero variant reports a failure, not only 1.
        if (variant == 0) {
            listener.onAudioError(error);
        } else {
            listener.onAudioFailure(error);
        }
    }
}
