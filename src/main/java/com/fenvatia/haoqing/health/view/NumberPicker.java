/*
 * Wraps a platform android.widget.NumberPicker in a centred LinearLayout and forwards range,
 * value, displayed texts and wrap settings straight to it, so those values live only in the inner
 * wheel. Style values are kept in fields. Text colour, text size and divider height reach the
 * wheel only on Android Q and later. Selected-row colour, size and typeface are applied by
 * styleSelected to the wheel's EditText child after the matching setters run. The value listener
 * is rewrapped so callers receive this wrapper as the picker rather than the inner widget.
 */
package com.fenvatia.haoqing.health.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Wheel for picking one value of a range, optionally shown as texts (food units, exercise
 * amounts). It holds a platform NumberPicker, styles the selected row apart from the others and
 * reports changes with itself as the picker.
 */
public class NumberPicker extends LinearLayout {

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    /** The same callback under the name the diet dialogs implement. */
    public interface OnValueChangedListener extends OnValueChangeListener {
        void onValueChanged(NumberPicker picker, int oldVal, int newVal);

        /**
         * A listener that implements only onValueChanged still fits setOnValueChangedListener,
         * because the wrapper there calls onValueChange and this default forwards it.
         */
        @Override
        default void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            onValueChanged(picker, oldVal, newVal);
        }
    }

    /**
     * The getters for range, value and texts read from this widget, so they always report what the
     * wheel actually holds.
     */
    private final android.widget.NumberPicker wheel;
    /**
     * Starts at 3, the number of rows the platform wheel draws.
     */
    private int wheelItemCount = 3;
    private int textColor;
    private int selectedTextColor;
    private int dividerColor;
    private int dividerThickness;
    private float textSize;
    private float selectedTextSize;
    private Typeface typeface;
    private Typeface selectedTypeface;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        wheel = new android.widget.NumberPicker(context);
        // Blocking descendant focus keeps the wheel's inner EditText from taking focus, so a tap
        // scrolls the wheel rather than starting text entry.
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // Weight 1 with MATCH_PARENT width lets the wheel fill the layout's width, while its
        // height wraps the wheel's own measured height.
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        // Null clears the inner listener. Otherwise the lambda ignores the platform picker p and
        // passes this, so callers can compare the picker against their own wrapper field. Each
        // call replaces the previous listener.
        wheel.setOnValueChangedListener(listener == null ? null
                : (p, oldVal, newVal) -> listener.onValueChange(this, oldVal, newVal));
    }

    public int getMinValue() { return wheel.getMinValue(); }

    public void setMinValue(int minValue) { wheel.setMinValue(minValue); }

    public int getMaxValue() { return wheel.getMaxValue(); }

    public void setMaxValue(int maxValue) { wheel.setMaxValue(maxValue); }

    public int getValue() { return wheel.getValue(); }

    public void setValue(int value) { wheel.setValue(value); }

    public String[] getDisplayedValues() { return wheel.getDisplayedValues(); }

    /** The texts must cover minValue..maxValue; set the range first when it shrinks. */
    public void setDisplayedValues(String[] values) { wheel.setDisplayedValues(values); }

    public boolean getWrapSelectorWheel() { return wheel.getWrapSelectorWheel(); }

    public void setWrapSelectorWheel(boolean wrap) { wheel.setWrapSelectorWheel(wrap); }

    /** Rows the wheel is meant to show; the platform wheel draws three. */
    public int getWheelItemCount() { return wheelItemCount; }

    public void setWheelItemCount(int count) { wheelItemCount = count; }

    public int getTextColor() { return textColor; }

    public void setTextColor(int color) {
        textColor = color;
        // The platform text colour, text size and divider height setters exist from API 29 (Q). On
        // older devices only the field changes, and styleSelected still styles the selected row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) wheel.setTextColor(color);
        // Runs after the wheel update, so a non-zero selected colour or positive selected size is
        // reapplied to the selected row afterwards.
        styleSelected();
    }

    public int getSelectedTextColor() { return selectedTextColor; }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        styleSelected();
    }

    public float getTextSize() { return textSize; }

    public void setTextSize(float size) {
        textSize = size;
        // Sizes are pixels here, matching the COMPLEX_UNIT_PX that styleSelected uses for the
        // selected row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) wheel.setTextSize(size);
        styleSelected();
    }

    public float getSelectedTextSize() { return selectedTextSize; }

    public void setSelectedTextSize(float size) {
        selectedTextSize = size;
        styleSelected();
    }

    public Typeface getTypeface() { return typeface; }

    public void setTypeface(Typeface typeface) { this.typeface = typeface; }

    public Typeface getSelectedTypeface() { return selectedTypeface; }

    public void setSelectedTypeface(Typeface typeface) {
        selectedTypeface = typeface;
        styleSelected();
    }

    public int getDividerColor() { return dividerColor; }

    public void setDividerColor(int color) { dividerColor = color; }

    public int getDividerThickness() { return dividerThickness; }

    public void setDividerThickness(int thickness) {
        dividerThickness = thickness;
        // Thickness is given in pixels and only reaches the wheel on Q and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) wheel.setSelectionDividerHeight(thickness);
    }

    /** The platform wheel draws its selected row with its text field; style that field. */
    private void styleSelected() {
        // Walks the wheel's direct children. Children that are not EditText are skipped, so only
        // the field showing the centre row is styled.
        for (int i = 0; i < wheel.getChildCount(); i++) {
            View child = wheel.getChildAt(i);
            if (!(child instanceof EditText)) continue;
            EditText input = (EditText) child;
            // Zero counts as not set, so while selectedTextColor is still its default 0 the field
            // keeps its current colour. Likewise, a size of 0 or less or a null typeface leaves
            // that property alone.
            if (selectedTextColor != 0) input.setTextColor(selectedTextColor);
            // Pixel units, so for example 48f gives a 48 px centre row whatever the screen
            // density.
            if (selectedTextSize > 0) input.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
            if (selectedTypeface != null) input.setTypeface(selectedTypeface);
        }
    }
}
