/*
 * Exposes R's TextView styleable attribute array under a short name.
 */
package styles;

import android.support.v4.media.R;

public final class Styleable {
    /** The text view attributes; index 14 is emojiCompatEnabled. */
    public static final int[] TEXT_VIEW = R.styleable.TextView;
}
