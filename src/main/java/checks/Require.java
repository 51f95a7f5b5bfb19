/*
 * Guard for arguments: a false condition becomes an IllegalArgumentException carrying message;
 * true does nothing.
 */
package checks;

public class Require {
    /** Throws IllegalArgumentException with message when condition is false. */
    public static void argument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
