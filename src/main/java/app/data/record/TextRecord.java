/*
 * Wraps one text string set at construction; the setter is private, so outside code can change it
 * only through the public field.
 */
package app.data.record;

import app.data.model.ToggleState;

public class TextRecord extends ToggleState {

    public String text;

    public TextRecord(String text) {
        setText(text);
    }

    private void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
