/*
 * Holds a text, reads an int value at an index, and sets a start–end range.
 */
package text;

import org.jetbrains.annotations.NotNull;

public interface TextStore {
    int getValueAt(int index);

    void setText(@NotNull String text);

    @NotNull
    String getText();

    void setRange(int start, int end);
}
