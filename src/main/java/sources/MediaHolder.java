/*
 * Plain mutable record of one child source; periodIds starts empty and callers fill every field.
 */
package sources;

import java.util.ArrayList;
import java.util.List;

/** A child source in a joined timeline: its uid, the period ids it holds and its first window. */
public class MediaHolder {
    public Object uid;
    public final List<Object> periodIds = new ArrayList<>();
    public int firstWindowIndex;
}
