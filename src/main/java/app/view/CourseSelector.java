/*
 * Contract for a selector with an optional label, selection checks by value, indexed count and
 * value lookups, and min/max range setters.
 */
package app.view;

import androidx.annotation.Nullable;

public interface CourseSelector {

    @Nullable
    String getLabel();

    void setLabel(@Nullable String value);

    boolean isSelected(int value);

    int getCountAt(int index);

    int getValueAt(int value);

    void updateRange(int min, int max);

    void setRepeatCount(int count);

    void setRange(int min, int max);
}
