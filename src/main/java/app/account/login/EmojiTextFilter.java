package app.account.login;

import android.widget.EditText;

import app.date.StringUtil;

/**
 * Keeps emoji out of an input field: called from onTextChanged with the new text and the text
 * before the change.
 */
public final class EmojiTextFilter {

    private EmojiTextFilter() {
    }

    /** Puts previousText back into the field when text contains an emoji; otherwise leaves it. */
    public static void setTextIfNoEmoji(EditText editText, String text, String previousText) {
        if (editText == null || text == null || !StringUtil.containsEmoji(text)) {
            return;
        }
        editText.setText(previousText);
        editText.setSelection(editText.getText().length());
    }
}
