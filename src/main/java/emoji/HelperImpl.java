/*
 * Supplies replacement KeyListener and InputConnection objects for one EditText; both route
 * deletions through deleteWhole, which acts only on a collapsed cursor whose deletion range would
 * split a surrogate pair and otherwise defers to the wrapped object. The enabled flag is read on
 * each deletion, so setEnabled also affects wrappers already handed out.
 */
package emoji;

import android.text.Editable;
import android.text.Selection;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * Wraps an EditText's key listener and input connection so that, while enabled, a deletion next
 * to an emoji takes the whole emoji and never half a surrogate pair. Disabled, they pass every
 * call through unchanged.
 */
public final class HelperImpl {
    private final EditText editText;
    private boolean enabled = true;

    public HelperImpl(EditText editText) {
        this.editText = editText;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Only onKeyDown is changed; the other four methods forward to keyListener as they are.
     */
    public KeyListener getKeyListener(KeyListener keyListener) {
        return new KeyListener() {
            @Override
            public int getInputType() {
                return keyListener.getInputType();
            }

            @Override
            public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
                // DEL asks for one char backwards and FORWARD_DEL one forwards; when deleteWhole
                // declines, the key falls through to the wrapped listener, which then deletes as
                // usual.
                return keyCode == KeyEvent.KEYCODE_DEL && deleteWhole(text, 1, 0)
                        || keyCode == KeyEvent.KEYCODE_FORWARD_DEL && deleteWhole(text, 0, 1)
                        || keyListener.onKeyDown(view, text, keyCode, event);
            }

            @Override
            public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
                return keyListener.onKeyUp(view, text, keyCode, event);
            }

            @Override
            public boolean onKeyOther(View view, Editable text, KeyEvent event) {
                return keyListener.onKeyOther(view, text, event);
            }

            @Override
            public void clearMetaKeyState(View view, Editable content, int states) {
                keyListener.clearMetaKeyState(view, content, states);
            }
        };
    }

    public InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        // Passing false for mutable fixes the wrapper's target to inputConnection.
        return new InputConnectionWrapper(inputConnection, false) {
            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Reads the EditText's own Editable; the lengths from the input method may exceed
                // 1, and only the two ends of the range are widened.
                return deleteWhole(editText.getEditableText(), beforeLength, afterLength)
                        || super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }

    /**
     * While enabled, deletes before chars before and after chars after a collapsed cursor, widened
     * so that no surrogate pair is split. Returns false, deleting nothing, when none would be.
     */
    private boolean deleteWhole(Editable text, int before, int after) {
        int cursor = Selection.getSelectionStart(text);
        // A range selection, or no cursor at all (-1), is left to the default handling.
        if (!enabled || cursor < 0 || cursor != Selection.getSelectionEnd(text)) {
            return false;
        }
        int from = Math.max(0, cursor - before);
        int to = Math.min(text.length(), cursor + after);
        // Example: in "a" followed by one emoji (chars a, high, low; length 3) with the cursor at
        // 3, DEL gives from 2 and to 3; chars 1 and 2 form a pair, so delete(1, 3) removes the
        // whole emoji and leaves "a".
        boolean splitsFrom = from > 0 && Character.isSurrogatePair(text.charAt(from - 1), text.charAt(from));
        boolean splitsTo = to > 0 && to < text.length() && Character.isSurrogatePair(text.charAt(to - 1), text.charAt(to));
        if (!splitsFrom && !splitsTo) {
            return false;
        }
        text.delete(splitsFrom ? from - 1 : from, splitsTo ? to + 1 : to);
        return true;
    }
}
