/*
 * A LooperHandler for the given Looper, adding no behaviour of its own.
 */
package util;

import android.os.Looper;

public final class SystemPostHandler extends baseutil.LooperHandler {
    public SystemPostHandler(Looper looper) {
        super(looper);
    }
}
