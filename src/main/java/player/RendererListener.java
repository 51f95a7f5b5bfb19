/*
 * Callbacks delivered by the Runnable tasks in the audio, rendering and jobs packages, each of
 * which casts router.holder to this type; the audio methods have renderer twins with the same
 * parameters, and each task's variant picks which one is called.
 */
package player;

import common.PlaybackEvent;
import common.TrackFormat;

/**
 * Receives a renderer router's events on its handler. Mode 9 routers call the audio callbacks,
 * mode 13 routers the video decoder callbacks and otherwise the renderer ones, as do mode 25
 * routers.
 */
public interface RendererListener {
    void onAudioError(Exception error);

    void onAudioFailure(Exception error);

    void onAudioDecoderInitialized(String decoderName, long uptimeMs, long initializationDurationMs);

    void onAudioDecoderName(String decoderName);

    /**
     * CountersTask calls this for variant 0 and the Now form for any other.
     */
    void onAudioEventDispatched(DecoderCounts counts);

    void onAudioEventDispatchedNow(DecoderCounts counts);

    void onAudioFormatChanged(TrackFormat format, ReuseEvaluation evaluation);

    void onAudioSeekPosition(long seekTargetUs);

    void onAudioLoadingChanged(boolean enabled);

    /**
     * UnderrunTask passes its int and two longs here in the order given.
     */
    void onAudioDecoderProgress(int value, long firstTimeMs, long secondTimeMs);

    void onVideoDecoderInitialized(String decoderName, long uptimeMs, long initializationDurationMs);

    void onVideoDecoderName(String decoderName);

    void onRendererError(Exception error);

    void onRendererFailure(Exception error);

    /**
     * DecoderInitTask reaches this for any variant other than 0 and 1.
     */
    void onRendererDecoderInitialized(String decoderName, long uptimeMs, long initializationDurationMs);

    void onRendererDecoderName(String decoderName);

    void onRendererEventDispatched(DecoderCounts counts);

    void onRendererEventDispatchedNow(DecoderCounts counts);

    void onRendererEventDispatchedLater(DecoderCounts counts);

    /**
     * PairTask reaches this for variant 10 and any other unmatched value.
     */
    void onRendererFormatChanged(TrackFormat format, ReuseEvaluation evaluation);

    void onRendererSeekPosition(long seekTargetUs);

    void onRendererLoadingChanged(boolean enabled);

    void onRendererDecoderProgress(int value, long firstTimeMs, long secondTimeMs);

    void onRendererPlaybackEvent(PlaybackEvent event);
}
