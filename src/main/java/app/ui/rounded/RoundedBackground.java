package app.ui.rounded;

import android.graphics.Canvas;

import annotations2.Nullable2;

public interface RoundedBackground {

  /**
   * The canvas may be null; implementations must handle that case.
   */
  void drawBackground(@Nullable2 Canvas canvas);

  void setCornerRadius(float radius);

  void setBounds(int left, int top, int right, int bottom);

  void drawForeground(@Nullable2 Canvas canvas);

}
