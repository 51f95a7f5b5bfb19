/*
 * A Runnable that reports one int status to a FontCallback's failure method each time run is
 * called; callback and status are fixed at construction.
 */
package handlers;

import android.support.v4.media.MediaEventRouter;
import android.support.v4.media.FontCallback;

/** Hands a failed font request's status to the callback. */
public final class StatusTask implements Runnable {
    private final FontCallback callback;
    private final int status;

    public StatusTask(MediaEventRouter router, FontCallback callback, int status, int variant) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(status);
    }
}
