/*
 * Pairs a SystemPostHandler with the SourceEvents that the player tasks look up through
 * router.holder; both fields are final.
 */
package player;

import source.SourceEvents;
import util.SystemPostHandler;

/** A joined source's listener and the handler its children's events are posted on. */
public final class SourceList {
    public final SystemPostHandler eventHandler;
    public final SourceEvents eventListener;

    public SourceList(SystemPostHandler eventHandler, SourceEvents eventListener) {
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }
}
