/*
 * Builds view-animation transitions for image loads from an animation factory, an animation
 * resource id or a ready Animation. Only the first resource of a load that was not served from the
 * memory cache gets one. A single AnimationTransition is created lazily and reused after that.
 */
package transition;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.load.DataSource;

public class AnimationTransitionFactory<R> implements TransitionFactory<R> {
  public final AnimationTransition.AnimationFactory animationFactory;
  public Transition2<R> cachedTransition;

  public AnimationTransitionFactory(AnimationTransition.AnimationFactory factory) {
    this.animationFactory = factory;
  }

  public AnimationTransitionFactory(int animationId) {
    this(new ResourceAnimationFactory(animationId));
  }

  public AnimationTransitionFactory(Animation animation) {
    this(new StaticAnimationFactory(animation));
  }

  public static class ResourceAnimationFactory implements AnimationTransition.AnimationFactory {
    public final int animationId;

    public ResourceAnimationFactory(int animationId) {
      this.animationId = animationId;
    }

    @Override
    public Animation createAnimation(Context context) {
      // Inflates a new Animation from the resource on every call, so each view gets its own
      // instance.
      return AnimationUtils.loadAnimation(context, animationId);
    }
  }

  public static class StaticAnimationFactory implements AnimationTransition.AnimationFactory {
    public final Animation animation;

    public StaticAnimationFactory(Animation animation) {
      this.animation = animation;
    }

    @Override
    public Animation createAnimation(Context context) {
      // Hands back the same Animation object every time, so all views animated through this
      // factory share one instance.
      return animation;
    }
  }

  @Override
  public Transition2<R> build(DataSource dataSource, boolean isFirstResource) {
    // A memory-cache hit, or any resource with isFirstResource false, gets the shared no-op
    // transition instead.
    if (dataSource != DataSource.MEMORY_CACHE && isFirstResource) {
      if (cachedTransition == null) {
        cachedTransition = new AnimationTransition<R>(animationFactory);
      }
      return cachedTransition;
    } else {
      return NoTransition.noTransition();
    }
  }
}
