/*
 * Checks that colour arrays and lists become a colour array in target and a position array in
 * holder.
 */
package android.support.v4.media;

import static org.junit.Assert.assertArrayEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColourStopsTest {
    @Test
    public void placesColoursAtTheirPositions() {
        // With no positions given, the colours spread evenly from 0 to 1: two give 0 and 1, three
        // give 0, 0.5 and 1.
        MediaEventRouter two = new MediaEventRouter(1, 2);
        assertArrayEquals(new int[] {1, 2}, (int[]) two.target);
        assertArrayEquals(new float[] {0f, 1f}, (float[]) two.holder, 0f);
        MediaEventRouter three = new MediaEventRouter(1, 2, 3);
        assertArrayEquals(new int[] {1, 2, 3}, (int[]) three.target);
        assertArrayEquals(new float[] {0f, 0.5f, 1f}, (float[]) three.holder, 0f);
        // Given positions are used as is, and only as many as there are colours: the third, 0.9,
        // is dropped.
        MediaEventRouter lists = new MediaEventRouter(new ArrayList<>(Arrays.asList(4, 5)), new ArrayList<>(Arrays.asList(0.2f, 0.8f, 0.9f)));
        assertArrayEquals(new int[] {4, 5}, (int[]) lists.target);
        assertArrayEquals(new float[] {0.2f, 0.8f}, (float[]) lists.holder, 0f);
    }
}
