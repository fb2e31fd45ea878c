/*
 * Wraps a single note string given at construction; setNote or the public field can replace it
 * later.
 */
package app.data.record;

import app.data.model.ToggleState;

public class NoteRecord extends ToggleState {

    public String note;

    public NoteRecord(String note) {
        setNote(note);
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
