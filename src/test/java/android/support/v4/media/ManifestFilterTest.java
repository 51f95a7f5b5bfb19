/*
 * Checks that a mode-12 router filters a parsed manifest by its stored keys and returns the parse
 * unchanged when the keys are null or empty. It also checks that parser copies made through
 * createCopy or copyWithOptions keep the mode, the inner parser and the keys.
 */
package android.support.v4.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import loader.ManifestParser;
import offline.CopyableManifest;
import playlist.MainPlaylist;
import playlist.MediaPlaylist;
import playlist.ParserFactory;

@RunWith(RobolectricTestRunner.class)
public class ManifestFilterTest {
    /** A manifest whose copies remember the keys they were made with. */
    private static final class Manifest implements CopyableManifest {
        final List keys;

        Manifest(List keys) {
            this.keys = keys;
        }

        @Override
        public CopyableManifest copyWith(List keys) {
            return new Manifest(keys);
        }
    }

    @Test
    public void parsersAndTheirCopiesFilterByTheStoredKeys() throws Exception {
        Manifest parsed = new Manifest(null);
        // The inner parser ignores its input and always returns the same unfiltered manifest.
        ManifestParser inner = (uri, source) -> parsed;
        List<String> keys = Arrays.asList("video", "audio");
        Uri uri = Uri.parse("https://example.com/manifest");
        // With keys, the result is a copy made with exactly that list.
        assertSame(keys, ((Manifest) new MediaEventRouter(12, inner, keys).loadManifest(uri, null)).keys);
        // Null and empty keys skip copying, giving back the parsed instance.
        assertSame(parsed, new MediaEventRouter(12, inner, null).loadManifest(uri, null));
        assertSame(parsed, new MediaEventRouter(12, inner, Collections.emptyList()).loadManifest(uri, null));

        // Both factory methods hand back the inner parser, so the copies can be checked against
        // it.
        ParserFactory factory = new ParserFactory() {
            @Override
            public ManifestParser createCopy() {
                return inner;
            }

            @Override
            public ManifestParser copyWithOptions(MainPlaylist parserParams, MediaPlaylist subtitleParserFactory) {
                return inner;
            }
        };
        MediaEventRouter filtering = new MediaEventRouter(12, factory, keys);
        for (ManifestParser copy : new ManifestParser[] {filtering.createCopy(), filtering.copyWithOptions(new MainPlaylist(), new MediaPlaylist())}) {
            // Each copy is itself a MediaEventRouter.
            MediaEventRouter router = (MediaEventRouter) copy;
            assertEquals(12, router.mode);
            assertSame(inner, router.target);
            assertSame(keys, ((Manifest) copy.loadManifest(uri, null)).keys);
        }
    }
}
