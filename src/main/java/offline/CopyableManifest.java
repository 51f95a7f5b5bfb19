/*
 * copyWith takes a raw List of keys and returns another CopyableManifest.
 */
package offline;

import java.util.List;

/** A manifest that can be copied keeping only the streams that keys name. */
public interface CopyableManifest {
    CopyableManifest copyWith(List keys);
}
