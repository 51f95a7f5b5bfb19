/*
 * A Runnable that keeps one FontCallback and one Typeface from construction and, every time run is
 * called, reports that same typeface to the callback as retrieved.
 */
package android.support.v4.media;

import android.graphics.Typeface;

/** Hands a retrieved typeface to the callback. */
public final class TypefaceTask implements Runnable {
    private final FontCallback callback;
    private final Typeface typeface;

    public TypefaceTask(MediaEventRouter router, FontCallback callback, Typeface typeface, int variant) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.onTypefaceRetrieved(typeface);
    }
}
