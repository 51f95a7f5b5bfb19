/*
 * A Runnable that reports one boolean to a RendererListener, which is cast from router.holder when
 * the task is built rather than when it runs.
 */
package audio;

import android.support.v4.media.MediaEventRouter;

import player.RendererListener;

/** Hands a loading change to the listener: 0 audio, 1 renderer. */
public final class FlagTask implements Runnable {
    private final int variant;
    private final RendererListener listener;
    private final boolean enabled;

    public FlagTask(int variant, MediaEventRouter router, boolean enabled) {
        this.variant = variant;
        listener = (RendererListener) router.holder;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        // Every variant except 0 goes to the renderer callback.
        if (variant == 0) {
            listener.onAudioLoadingChanged(enabled);
        } else {
            listener.onRendererLoadingChanged(enabled);
        }
    }
}
