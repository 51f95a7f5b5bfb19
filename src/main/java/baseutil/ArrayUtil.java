/*
 * Holds one shared zero-length byte array for use as a default buffer.
 */
package baseutil;

public class ArrayUtil {
    public static final byte[] EMPTY_BYTES = new byte[0];
}
