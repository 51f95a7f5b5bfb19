/*
 * Checks that the router turns caption formats into output tracks: one track of type 3 per format,
 * with its fields copied and an id generated only where the format has none. It also checks that
 * closed-caption setup throws on an unsupported mime type after filling the slots before it.
 */
package android.support.v4.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.TrackFormat;
import extraction.TrackTarget;
import extractor.TrackSink;
import sources.StreamFormat;
import sources.StreamFormatBuilder;
import transport.TrackIds;

@RunWith(RobolectricTestRunner.class)
public class CaptionTracksTest {
    private final List<Integer> trackIds = new ArrayList<>();
    private final List<TrackFormat> formats = new ArrayList<>();

    private TrackTarget track(int id, int type) {
        // Every caption track must be requested with type 3; any other type fails the test.
        assertEquals(3, type);
        trackIds.add(id);
        // The returned target records each format it is given, so formats keeps every output
        // format in creation order.
        return formats::add;
    }

    private static StreamFormat format(String mimeType, String id) {
        StreamFormatBuilder builder = new StreamFormatBuilder();
        builder.setMimeType(mimeType);
        builder.id = id;
        builder.selectionFlags = 1;
        builder.language = "en";
        builder.accessibilityChannel = 2;
        builder.initializationData = Collections.singletonList(new byte[] {9});
        return new StreamFormat(builder);
    }

    @Test
    public void makesOneTrackPerCaptionFormatAndStopsAtABadType() {
        List<StreamFormat> captions = Arrays.asList(format("application/cea-608", "cc1"), format("application/cea-708", null));
        MediaEventRouter router = new MediaEventRouter(0, captions);
        TrackIds ids = new TrackIds();
        router.configureCaptionTracks(this::track, ids);
        assertNotEquals(trackIds.get(0), trackIds.get(1));
        for (int i = 0; i < 2; i++) {
            TrackFormat made = formats.get(i);
            assertEquals(captions.get(i).sampleMimeType, made.sampleMimeType);
            assertEquals(1, made.selectionFlags);
            assertEquals("en", made.language);
            assertEquals(2, made.accessibilityChannel);
            // The same initialization data list is kept, not a copy.
            assertSame(captions.get(i).initializationData, made.initializationData);
            // The router's holder becomes an array with one sink per caption format.
            assertNotNull(((TrackSink[]) router.holder)[i]);
        }
        assertEquals("cc1", formats.get(0).id);
        // A missing id is replaced by the TrackIds id current after the last track, here the
        // second.
        assertEquals(ids.formatId(), formats.get(1).id);

        MediaEventRouter closed = new MediaEventRouter(29, Arrays.asList(captions.get(0), format("text/vtt", null)));
        // Mode 29 with a text/vtt format must fail, and the message must end with the offending
        // mime type.
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class, () -> closed.configureClosedCaptions(this::track, new TrackIds()));
        assertTrue(error.getMessage().endsWith("text/vtt"));
        TrackTarget[] slots = (TrackTarget[]) closed.holder;
        assertNotNull(slots[0]);
        assertNull(slots[1]);
        // The first closed caption was output before the failure, so formats now holds three
        // entries.
        assertEquals("cc1", formats.get(2).id);
    }
}
