/*
 * Immutable holder read by the sources tasks, which take eventListener from it; eventHandler is
 * the handler their events are posted on.
 */
package sources;

import baseutil.LooperHandler;
import loading.SourceEventListener;

/** A joined source's listener and the handler its children's events are posted on. */
public final class MediaList {
    public final LooperHandler eventHandler;
    public final SourceEventListener eventListener;

    public MediaList(LooperHandler eventHandler, SourceEventListener eventListener) {
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }
}
