/*
 * Checks that both Flags and FlagList build a router mapping each set flag to its event in
 * ascending flag order, and that a flag without an event breaks construction.
 */
package android.support.v4.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import analytics.EventStamp;
import baseutil.Flags;
import common.FlagList;

@RunWith(RobolectricTestRunner.class)
public class FlagSetsTest {
    @Test
    public void flagsMapTheirEventsInFlagOrder() {
        SparseArray<EventStamp> events = new SparseArray<>();
        for (int id : new int[] {3, 7, 9}) {
            events.put(id, new EventStamp());
        }
        for (Flags flags : new Flags[] {new Flags(), new FlagList()}) {
            flags.flags.append(7, true);
            // Flags are appended out of order, 7 then 3, yet index 0 of the result holds 3.
            flags.flags.append(3, true);
            // The FlagList cast selects that type's own constructor.
            MediaEventRouter router = flags instanceof FlagList ? new MediaEventRouter((FlagList) flags, events) : new MediaEventRouter(flags, events);
            SparseArray<?> mapped = (SparseArray<?>) router.holder;
            assertEquals(2, mapped.size());
            assertEquals(3, mapped.keyAt(0));
            assertSame(events.get(3), mapped.valueAt(0));
            assertSame(events.get(7), mapped.valueAt(1));
            assertEquals(2, router.getSize());
            // getTrackType(1) returns the flag at index 1, here 7.
            assertEquals(7, router.getTrackType(1));
            assertTrue(router.isRendererSelected(7));
            assertFalse(router.isRendererSelected(4));

            flags.flags.append(8, true);
            // Flag 8 has no event, so building a router now throws NullPointerException.
            assertThrows(NullPointerException.class, () -> new MediaEventRouter(flags, events));
        }
    }
}
