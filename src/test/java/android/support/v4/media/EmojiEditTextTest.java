/*
 * Checks emoji handling in an EditText: which key listeners get wrapped, that a null input
 * connection stays null, and that deleting before an emoji removes the whole surrogate pair unless
 * the emojiCompatEnabled attribute is false.
 */
package android.support.v4.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.text.method.DigitsKeyListener;
import android.text.method.QwertyKeyListener;
import android.text.method.TextKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmojiEditTextTest {
    private static String deleteOneBeforeEmoji(MediaEventRouter router, EditText editText) {
        // The text is 'a' then one surrogate pair, three chars in all, and the cursor sits after
        // the pair.
        editText.setText("a\uD83D\uDE00");
        editText.setSelection(3);
        EditorInfo info = new EditorInfo();
        InputConnection connection = router.onCreateInputConnection(editText.onCreateInputConnection(info), info);
        // Deletes one char before the cursor through the wrapped connection.
        connection.deleteSurroundingText(1, 0);
        return editText.getText().toString();
    }

    @Test
    public void emojiIsDeletedWholeUnlessSwitchedOff() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        MediaEventRouter router = new MediaEventRouter(editText);
        DigitsKeyListener digits = DigitsKeyListener.getInstance();
        // A digits listener is returned as is, while a qwerty listener gets wrapped.
        assertSame(digits, router.wrapKeyListener(digits));
        QwertyKeyListener qwerty = QwertyKeyListener.getInstance(false, TextKeyListener.Capitalize.NONE);
        assertNotSame(qwerty, router.wrapKeyListener(qwerty));
        assertNull(router.onCreateInputConnection(null, new EditorInfo()));

        // An empty attribute set leaves emoji handling on, so both halves of the pair go.
        router.readTextAttributes(Robolectric.buildAttributeSet().build(), 0);
        assertEquals("a", deleteOneBeforeEmoji(router, editText));

        router.readTextAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.emojiCompatEnabled, "false").build(), 0);
        // With the attribute false, only the low surrogate is removed.
        assertEquals("a\uD83D", deleteOneBeforeEmoji(router, editText));
    }
}
