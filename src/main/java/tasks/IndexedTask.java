/*
 * Defers a DRM value callback: the holder is kept untyped, and run chooses the list type and
 * period id type by variant before forwarding the window index, id and value.
 */
package tasks;

import android.support.v4.media.MediaEventRouter;
import android.util.Pair;

import loading.PeriodId;
import player.SourceList;
import source.MediaPeriodKey;
import sources.MediaList;

/** Hands a DRM value to the joined source's listener: 4 onDrmEvent on a SourceList, 8 onDrmStatusChanged on a MediaList. */
public final class IndexedTask implements Runnable {
    private final Object list;
    private final Pair pair;
    private final int value;
    private final int variant;

    public IndexedTask(MediaEventRouter router, Pair pair, int value, int variant) {
        // The holder is cast only in run, so a wrong holder fails when the task runs, not when it
        // is built.
        list = router.holder;
        this.pair = pair;
        this.value = value;
        this.variant = variant;
    }

    @Override
    public void run() {
        // Every variant except 4 takes the MediaList path.
        if (variant == 4) {
            ((SourceList) list).eventListener.onDrmEvent((Integer) pair.first, (MediaPeriodKey) pair.second, value);
        } else {
            ((MediaList) list).eventListener.onDrmStatusChanged((Integer) pair.first, (PeriodId) pair.second, value);
        }
    }
}
