/*
 * A Runnable that reports one Exception to a RendererListener cast from router.holder in the
 * constructor; its order is the reverse of ErrorTask's, where 0 means error.
 */
package rendering;

import android.support.v4.media.MediaEventRouter;

import player.RendererListener;

/** Hands a renderer error to the listener: 0 failure, 1 error. */
public final class FailureTask implements Runnable {
    private final RendererListener listener;
    private final Exception error;
    private final int variant;

    public FailureTask(MediaEventRouter router, Exception error, int variant) {
        listener = (RendererListener) router.holder;
        this.error = error;
        this.variant = variant;
    }

    @Override
    public void run() {
        // Any non-zero variant, not only 1, reports an error.
        if (variant == 0) {
            listener.onRendererFailure(error);
        } else {
            listener.onRendererError(error);
        }
    }
}
