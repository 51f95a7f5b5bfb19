/*
 * A Runnable that carries two untyped values and a variant, and casts the holder and values only
 * inside run, so a mismatch between variant and holder type surfaces as a ClassCastException when
 * the task runs, not when it is built.
 */
package jobs;

import android.support.v4.media.MediaEventRouter;
import android.util.Pair;

import common.TrackFormat;
import loading.PeriodId;
import player.RendererListener;
import player.ReuseEvaluation;
import player.SourceList;
import source.MediaPeriodKey;
import sources.MediaList;

/**
 * Hands two values to the router's listener: 12 a load error notice on a MediaList, 5 an upstream
 * error on a SourceList, 6 and 10 an audio or renderer format change.
 */
public final class PairTask implements Runnable {
    private final Object listener;
    private final Object first;
    private final Object second;
    private final int variant;

    public PairTask(MediaEventRouter router, Object first, Object second, int variant) {
        // Kept uncast because the holder is a MediaList, a SourceList or a RendererListener
        // depending on variant.
        listener = router.holder;
        this.first = first;
        this.second = second;
        this.variant = variant;
    }

    @Override
    public void run() {
        switch (variant) {
            case 12: {
                // For 12 and 5, first is a Pair of window index and period id; a null index fails
                // on unboxing.
                Pair pair = (Pair) first;
                ((MediaList) listener).eventListener.onLoadErrorNotified((Integer) pair.first, (PeriodId) pair.second, (Exception) second);
                break;
            }
            case 5: {
                Pair pair = (Pair) first;
                ((SourceList) listener).eventListener.onUpstreamError((Integer) pair.first, (MediaPeriodKey) pair.second, (Exception) second);
                break;
            }
            case 6:
                ((RendererListener) listener).onAudioFormatChanged((TrackFormat) first, (ReuseEvaluation) second);
                break;
            // Variant 10 and any value not matched above go to the renderer callback.
            default:
                ((RendererListener) listener).onRendererFormatChanged((TrackFormat) first, (ReuseEvaluation) second);
                break;
        }
    }
}
