/*
 * Checks that font results reach the callback only through its handler and in order: a result with
 * code 0 delivers the typeface, and code 3 delivers a failure with reason 3.
 */
package android.support.v4.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fonts.FontResult;

@RunWith(RobolectricTestRunner.class)
public class FontResultTest {
    @Test
    public void resultReachesTheCallbackOnItsHandler() {
        List<Object> received = new ArrayList<>();
        FontCallback callback = new FontCallback() {
            @Override
            public void onTypefaceRetrieved(Typeface typeface) {
                received.add(typeface);
            }

            @Override
            public void onTypefaceRequestFailed(int reason) {
                received.add(reason);
            }
        };
        MediaEventRouter router = new MediaEventRouter(0, callback, new Handler(Looper.getMainLooper()));
        router.onStateChanged(new FontResult(0, Typeface.DEFAULT_BOLD));
        router.onStateChanged(new FontResult(3, null));
        // Nothing arrives until the main looper runs, so delivery is posted, not direct.
        assertEquals(0, received.size());
        // Running the queued tasks delivers the success first and the failure reason second.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(Typeface.DEFAULT_BOLD, 3), received);
    }
}
