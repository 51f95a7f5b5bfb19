/*
 * Read-side view of an input: its position and length, plus peekFully to read ahead without
 * consuming bytes.
 */
package extractor;

import java.io.IOException;

public interface InputReader {
    long getPosition();

    long getLength();

    /** Copies the next length bytes into target without moving the position. */
    void peekFully(byte[] target, int offset, int length) throws IOException;
}
