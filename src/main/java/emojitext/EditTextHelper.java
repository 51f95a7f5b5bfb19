/*
 * Creates one HelperImpl for the given EditText at construction; callers reach it through the
 * helper field.
 */
package emojitext;

import android.widget.EditText;

import emoji.HelperImpl;

/** The emoji support of one EditText. */
public final class EditTextHelper {
    public final HelperImpl helper;

    public EditTextHelper(EditText editText) {
        helper = new HelperImpl(editText);
    }
}
