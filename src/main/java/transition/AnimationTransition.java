package transition;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

public class AnimationTransition<R> implements Transition2<R> {
  public final AnimationFactory animationFactory;

  public interface AnimationFactory {
    /**
     * Builds and returns a new animation to run on a target view in the current context.
     *
     * @param context The context of the target view.
     */
    Animation createAnimation(Context context);
  }

  public AnimationTransition(AnimationFactory animationFactory) {
    this.animationFactory = animationFactory;
  }

  @Override
  public boolean transition(R current, TransitionTarget adapter) {
    View view = adapter.getView();
    if (view != null) {
      // Stops any running animation first, so the new one starts clean instead of overlapping it.
      view.clearAnimation();
      // The view's own context is used, so animations load from that view's resources.
      Animation animation = animationFactory.createAnimation(view.getContext());
      view.startAnimation(animation);
    }

    // False: the animation runs on the view, but setDrawable is never called.
    return false;
  }
}
