/*
 * Its only member is an empty synchronized method, useful purely for its lock's memory visibility.
 */
package player;

/**
 * A renderer's decoder counts. ensureUpdated takes the counts' lock, so that what the playback
 * thread wrote under it is seen by the thread that reads the counts next.
 */
public class DecoderCounts {
    public synchronized void ensureUpdated() {}
}
