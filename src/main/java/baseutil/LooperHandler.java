/*
 * A Handler bound to a given Looper, adding nothing to Handler itself.
 */
package baseutil;

import android.os.Handler;
import android.os.Looper;

/** Posts tasks to run on looper's thread. */
public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
