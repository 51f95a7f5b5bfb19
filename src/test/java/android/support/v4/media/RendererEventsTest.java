/*
 * Checks which listener method MediaEventRouter calls for each renderer event, for three kinds of
 * router built from a main-looper Handler and a listener. The listener is a proxy that records
 * each call as its name and argument list. The router's calls reach it only once the paused main
 * looper is idled, and none reach it after release. The tests also count how often the routed
 * DecoderCounts is refreshed.
 */
package android.support.v4.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.PlaybackEvent;
import common.TrackFormat;
import common.TrackFormatBuilder;
import player.DecoderCounts;
import player.RendererListener;
import player.ReuseEvaluation;
import sources.RendererEvents;

@RunWith(RobolectricTestRunner.class)
public class RendererEventsTest {
    private final List<String> received = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Exception error = new IOException("decoder");
    private final TrackFormat format = new TrackFormat(new TrackFormatBuilder());
    private final ReuseEvaluation evaluation = new ReuseEvaluation();
    private final PlaybackEvent event = new PlaybackEvent();
    private int ensureUpdatedCalls;
    /**
     * Counts refreshes instead of updating anything, so the tests can tell which dispatch calls
     * refresh the counts.
     */
    private final DecoderCounts counts = new DecoderCounts() {
        @Override
        public synchronized void ensureUpdated() {
            ensureUpdatedCalls++;
        }
    };

    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            received.add(call(method.getName(), args));
            return null;
        }));
    }

    /**
     * Gives the text the recorder stores, such as onAudioSeekPosition[5000], so expected calls
     * compare as equal strings.
     */
    private static String call(String name, Object... args) {
        return name + Arrays.asList(args);
    }

    /** Makes every call that modes 9, 13 and 25 share. */
    private List<String> callAll(MediaEventRouter router) {
        router.notifyError(error);
        router.notifyFailure(error);
        router.onDecoderInitialized(10, 20, "dec");
        router.onDecoderName("dec");
        router.dispatchEvent(counts);
        router.dispatchEventNow(counts);
        router.onFormatChanged(format, evaluation);
        router.onSeekPosition(5000);
        router.onLoadingChanged(true);
        router.onDecoderProgress(3, 40, 50);
        shadowOf(Looper.getMainLooper()).idle();
        return received;
    }

    @Test
    public void audioRouterDeliversEachCallToItsAudioCallback() {
        MediaEventRouter router = new MediaEventRouter(handler, recorder(RendererListener.class));
        // Each audio method gets the decoder name first and int times widened to long, so
        // onDecoderInitialized(10, 20, "dec") arrives as ("dec", 10L, 20L).
        assertEquals(Arrays.asList(call("onAudioError", error), call("onAudioFailure", error),
                call("onAudioDecoderInitialized", "dec", 10L, 20L), call("onAudioDecoderName", "dec"),
                call("onAudioEventDispatched", counts), call("onAudioEventDispatchedNow", counts),
                call("onAudioFormatChanged", format, evaluation), call("onAudioSeekPosition", 5000L),
                call("onAudioLoadingChanged", true), call("onAudioDecoderProgress", 3, 40L, 50L)), callAll(router));
        // Only one of dispatchEvent and dispatchEventNow refreshes the counts, and the next test
        // shows it is dispatchEvent.
        assertEquals(1, ensureUpdatedCalls);
    }

    @Test
    public void otherModesDeliverToTheirOwnCallbacksAndNothingAfterRelease() {
        // The extra 0 sends events to the renderer methods, except decoder setup, which goes to
        // onVideoDecoderInitialized and onVideoDecoderName.
        MediaEventRouter video = new MediaEventRouter(handler, recorder(RendererListener.class), 0);
        video.dispatchEventLater(counts);
        video.notifyEvent(event);
        List<String> rendererCalls = Arrays.asList(call("onRendererEventDispatchedLater", counts), call("onRendererPlaybackEvent", event),
                call("onRendererError", error), call("onRendererFailure", error),
                call("onVideoDecoderInitialized", "dec", 10L, 20L), call("onVideoDecoderName", "dec"),
                call("onRendererEventDispatched", counts), call("onRendererEventDispatchedNow", counts),
                call("onRendererFormatChanged", format, evaluation), call("onRendererSeekPosition", 5000L),
                call("onRendererLoadingChanged", true), call("onRendererDecoderProgress", 3, 40L, 50L));
        assertEquals(rendererCalls, callAll(video));

        received.clear();
        // Built with a RendererEvents listener, the router sends decoder setup to the renderer
        // methods instead.
        MediaEventRouter renderer = new MediaEventRouter(handler, recorder(RendererEvents.class));
        renderer.onDecoderInitialized(10, 20, "dec");
        renderer.onDecoderName("dec");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(call("onRendererDecoderInitialized", "dec", 10L, 20L), call("onRendererDecoderName", "dec")), received);

        received.clear();
        // After release nothing is delivered, yet the counts are still refreshed, and two more
        // refreshes take the total from 2 to 4.
        renderer.release();
        renderer.dispatchEventLater(counts);
        renderer.notifyEvent(event);
        assertEquals(Arrays.asList(), callAll(renderer));
        assertEquals("dispatchEvent and dispatchEventLater refresh the counts with no handler too", 4, ensureUpdatedCalls);
    }
}
