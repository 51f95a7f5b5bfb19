/*
 * Checks that a router for one child of a joined source forwards every listener callback to the
 * list's listener through its handler, mapping the window index by the child's first window and
 * the period id into the joined uid space. One test covers SourceEventListener with PeriodId, the
 * other SourceEvents with MediaPeriodKey.
 */
package android.support.v4.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Pair;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import baseutil.LooperHandler;
import loading.LoadInfo;
import loading.PeriodId;
import loading.SourceEventListener;
import player.SourceHolder;
import player.SourceList;
import source.MediaPeriodKey;
import source.SourceEvents;
import sources.MediaHolder;
import sources.MediaList;
import util.SystemPostHandler;

@RunWith(RobolectricTestRunner.class)
public class JoinedTimelineTest {
    private final List<Object[]> received = new ArrayList<>();
    private final List<String> names = new ArrayList<>();

    private <T> T recorder(Class<T> type) {
        // Records each call's name and arguments in step, so names and received share indexes.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            names.add(method.getName());
            received.add(args);
            return null;
        }));
    }

    /** Calls every listener method on the router for window 2 and checks what reaches the list's listener. */
    private void forwardsEveryEvent(MediaEventRouter router, Class<?> listenerType, PeriodId childId) throws Exception {
        // Every method of the listener type is invoked on the router, so the router must implement
        // that type.
        for (Method method : listenerType.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            Object[] args = new Object[types.length];
            args[0] = 2;
            args[1] = childId;
            for (int i = 2; i < types.length; i++) {
                // Arguments after the window and id are filled by type: 42 for int, true for
                // boolean, an IOException for exceptions, otherwise a no-argument instance.
                args[i] = types[i] == int.class ? 42 : types[i] == boolean.class ? true
                        : Exception.class.isAssignableFrom(types[i]) ? new IOException("load") : types[i].getConstructor().newInstance();
            }
            int before = names.size();
            method.invoke(router, args);
            assertEquals("posted, not run at once", before, names.size());
            // Running the main looper delivers the posted task.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(method.getName(), names.get(before));
            Object[] got = received.get(before);
            // Window 2 plus the child's firstWindowIndex 5 gives 7.
            assertEquals(7, got[0]);
            PeriodId mapped = (PeriodId) got[1];
            assertSame(childId.getClass(), mapped.getClass());
            // The mapped id pairs the child's uid with the incoming uid, keeps sequence number 2
            // and keeps the id's class.
            assertEquals(Pair.create("child", "p"), mapped.periodUid);
            assertEquals(2, mapped.sequenceNumber);
            for (int i = 2; i < args.length; i++) {
                assertEquals(args[i], got[i]);
            }
        }
        // Twelve distinct callbacks must have arrived.
        assertEquals(12, names.stream().distinct().count());
    }

    @Test
    public void periodIdEventsReachTheMediaListsListener() throws Exception {
        MediaHolder child = new MediaHolder();
        child.uid = "child";
        child.firstWindowIndex = 5;
        child.periodIds.add(new PeriodId("a", 1));
        child.periodIds.add(new PeriodId("b", 2));
        MediaList list = new MediaList(new LooperHandler(Looper.getMainLooper()), recorder(SourceEventListener.class));
        MediaEventRouter router = new MediaEventRouter(0, child, list);
        forwardsEveryEvent(router, SourceEventListener.class, new PeriodId("p", 2));

        // No period the child holds has sequence number 9, and the call is expected to be dropped,
        // so the count stays 12.
        router.onMediaLoadStarted(2, new PeriodId("p", 9), new LoadInfo(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("an unmatched period is dropped", 12, names.size());
        // A null period id still gets through, with only the window mapped.
        router.onDrmSessionsReleased(2, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, received.get(12)[0]);
        assertNull(received.get(12)[1]);
    }

    @Test
    public void mediaPeriodKeyEventsReachTheSourceListsListener() throws Exception {
        SourceHolder child = new SourceHolder();
        child.uid = "child";
        child.firstWindowIndex = 5;
        child.periodIds.add(new MediaPeriodKey("b", 2));
        // This child holds one period, b with sequence 2, the same sequence number as the test id
        // p/2.
        SourceList list = new SourceList(new SystemPostHandler(Looper.getMainLooper()), recorder(SourceEvents.class));
        forwardsEveryEvent(new MediaEventRouter(0, child, list), SourceEvents.class, new MediaPeriodKey("p", 2));
    }
}
