/*
 * Wraps a SparseBooleanArray whose keys are the flags; its keys stay sorted, so get(0) is the
 * smallest flag.
 */
package baseutil;

import android.util.SparseBooleanArray;

/** A set of int flags, kept in ascending order. */
public class Flags {
    public final SparseBooleanArray flags = new SparseBooleanArray();

    /** The flag at index, in ascending order. */
    public int get(int index) {
        return flags.keyAt(index);
    }

    public int size() {
        return flags.size();
    }
}
