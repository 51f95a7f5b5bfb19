/*
 * Two outcomes of one font request: success carries the Typeface, failure only an int reason.
 */
package android.support.v4.media;

import android.graphics.Typeface;

/** Receives a font request's outcome. */
public interface FontCallback {
    void onTypefaceRetrieved(Typeface typeface);

    void onTypefaceRequestFailed(int reason);
}
