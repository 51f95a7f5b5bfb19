package android.support.v4.media;

import android.graphics.Typeface;

/** Hands a retrieved typeface to the callback. */
public final class g_2 implements Runnable {
    private final q_2 callback;
    private final Typeface typeface;

    public g_2(MediaEventRouter router, q_2 callback, Typeface typeface, int variant) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.onTypefaceRetrieved(typeface);
    }
}
