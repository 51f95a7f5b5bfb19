package handlers;

import android.support.v4.media.MediaEventRouter;
import android.support.v4.media.q_2;

/** Hands a failed font request's status to the callback. */
public final class StatusTask implements Runnable {
    private final q_2 callback;
    private final int status;

    public StatusTask(MediaEventRouter router, q_2 callback, int status, int variant) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(status);
    }
}
