package transition;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

public interface Transition2<R> {
  /**
   * Implementations here return true only after setting the drawable on the target themselves;
   * false means setDrawable was never called.
   */
  public boolean transition(
          R current,
          TransitionTarget adapter);

  interface TransitionTarget {

    /**
     * Set drawable into the target.
     */
    void setDrawable(Drawable drawable);

    /**
     * Returns the drawable currently shown by the target, or null if there is none.
     */
    @Nullable
    Drawable getCurrentDrawable();

    View getView();
  }
}
