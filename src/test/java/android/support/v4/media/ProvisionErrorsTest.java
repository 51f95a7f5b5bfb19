/*
 * Checks that notifyErrorListeners passes the error to every DrmSessionHandle in the router's
 * waiting set, with code 1 when the flag is true and 3 when it is false. Afterwards the set is
 * empty, except for any session that added itself again during the call.
 */
package android.support.v4.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import drm.DrmSessionHandle;
import emoji.Registry;

@RunWith(RobolectricTestRunner.class)
public class ProvisionErrorsTest {
    @Test
    public void everyWaitingSessionHearsTheErrorOnce() {
        MediaEventRouter router = new MediaEventRouter(new Registry());
        Set<DrmSessionHandle> waiting = (Set<DrmSessionHandle>) router.target;
        List<String> calls = new ArrayList<>();
        Exception error = new Exception("provisioning");
        DrmSessionHandle first = (e, code) -> calls.add("first " + code);
        // This session re-adds itself from its own callback, yet it is heard only once and is then
        // the only entry left.
        DrmSessionHandle again = new DrmSessionHandle() {
            @Override
            public void onProvisionError(Exception e, int code) {
                assertEquals(error, e);
                calls.add("again " + code);
                waiting.add(this);
            }
        };
        waiting.add(first);
        waiting.add(again);
        router.notifyErrorListeners(error, true);
        // Sorted because the set gives no fixed order.
        calls.sort(null);
        assertEquals(Arrays.asList("again 1", "first 1"), calls);
        assertEquals(1, waiting.size());
        assertTrue(waiting.contains(again));

        calls.clear();
        waiting.remove(again);
        waiting.add(first);
        router.notifyErrorListeners(error, false);
        assertEquals(Arrays.asList("first 3"), calls);
        assertTrue(waiting.isEmpty());
    }
}
