/*
 * Pairs an int status with a Typeface; both fields are final, set once in the constructor.
 */
package fonts;

import android.graphics.Typeface;

/** A font request's result: status 0 with the typeface, or a failure status. */
public final class FontResult {
    public final int status;
    public final Typeface typeface;

    public FontResult(int status, Typeface typeface) {
        this.status = status;
        this.typeface = typeface;
    }
}
