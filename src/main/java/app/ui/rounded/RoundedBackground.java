/*
 * Contract for a rounded background: callers set the bounds and corner radius, then draw the
 * background and foreground layers onto a canvas that may be null.
 */
package app.ui.rounded;

import android.graphics.Canvas;

import androidx.annotation.Nullable;

public interface RoundedBackground {

  void drawBackground(@Nullable Canvas canvas);

  void setCornerRadius(float radius);

  void setBounds(int left, int top, int right, int bottom);

  void drawForeground(@Nullable Canvas canvas);

}
