/*
 * Fades from whatever the target currently shows to the new drawable by installing a two-layer
 * TransitionDrawable on the target. The fade runs over a fixed duration in milliseconds.
 */
package transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public class CrossFadeTransition implements Transition2<Drawable> {
  public final int duration;
  public final boolean crossFadeEnabled;

  public CrossFadeTransition(int duration, boolean crossFadeEnabled) {
    this.duration = duration;
    this.crossFadeEnabled = crossFadeEnabled;
  }

  @Override
  public boolean transition(Drawable current, TransitionTarget adapter) {
    Drawable previous = adapter.getCurrentDrawable();
    if (previous == null) {
      // When nothing is shown yet, a transparent layer stands in, so the new image fades in from
      // empty.
      previous = new ColorDrawable(Color.TRANSPARENT);
    }
    TransitionDrawable transitionDrawable =
            new TransitionDrawable(new Drawable[] { previous, current });
    transitionDrawable.setCrossFadeEnabled(crossFadeEnabled);
    transitionDrawable.startTransition(duration);
    adapter.setDrawable(transitionDrawable);
    // Returns true after placing the drawable on the target itself, whereas the animation, hook
    // and no-op transitions here return false.
    return true;
  }
}
