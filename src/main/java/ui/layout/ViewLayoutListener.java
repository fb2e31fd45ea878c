/*
 * Declares a callback for layout position and size, and a corner-radius setter.
 */
package ui.layout;

public interface ViewLayoutListener {

    void onLayout(boolean changed, int left, int top, int width, int height);

    void setCornerRadius(float radius);
}
