package text;

import annotations2.k;

public interface TextStore {
    int getValueAt(int index);

    void setText(@k String text);

    @k
    String getText();

    /**
     * Interface only: no bounds or start-before-end rule is imposed at this level.
     */
    void setRange(int start, int end);
}
