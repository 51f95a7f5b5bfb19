/*
 * Stateful id counter shared by readers while they create tracks.
 */
package transport;

/**
 * Hands out track ids in steps: next() takes a fresh id, and trackId() and formatId() name it
 * until the next step.
 */
public final class TrackIds {
    private int nextId;
    private int trackId;

    public void next() {
        // Before any next() trackId is 0, and the first next() also gives 0; two calls give 1.
        trackId = nextId++;
    }

    public int trackId() {
        return trackId;
    }

    public String formatId() {
        return Integer.toString(trackId);
    }
}
