package app.view;

import annotations2.Nullable2;

/**
 * Only the label may be null. Every other member exchanges plain ints.
 */
public interface CourseSelector {

    @Nullable2
    String getLabel();

    void setLabel(@Nullable2 String value);

    boolean isSelected(int value);

    int getCountAt(int index);

    int getValueAt(int value);

    void updateRange(int min, int max);

    void setRepeatCount(int count);

    void setRange(int min, int max);
}
