package player;

/**
 * A decoder's counts, written on the playback thread. ensureUpdated is a memory barrier: counts
 * written before it, under the same lock, are seen by listeners on other threads.
 */
public class DecoderCounts {
    public synchronized void ensureUpdated() {}
}
