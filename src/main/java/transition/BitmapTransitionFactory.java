/*
 * Lets a transition written for Drawables run on resources of another type. Subclasses convert the
 * resource with toBitmap, and the bitmap is wrapped in a BitmapDrawable. The wrapped Drawable
 * transition then does the actual work.
 */
package transition;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public abstract class BitmapTransitionFactory<R> implements TransitionFactory<R> {
  public final TransitionFactory<Drawable> transitionFactory;
  public abstract Bitmap toBitmap(R resource);

  public BitmapTransitionFactory(TransitionFactory<Drawable> transitionFactory) {
    this.transitionFactory = transitionFactory;
  }
  @Override
  public Transition2<R> build(DataSource dataSource, boolean isFirstResource) {
    // The choice of transition, including a no-op for cached loads, is left to the wrapped
    // factory. A new wrapper is made on every build.
    Transition2<Drawable> drawableTransition = transitionFactory.build(dataSource, isFirstResource);
    return new BitmapDrawableTransition(drawableTransition);
  }

  public final class BitmapDrawableTransition implements Transition2<R> {
    public final Transition2<Drawable> delegate;

    public BitmapDrawableTransition(Transition2<Drawable> delegate) {
      this.delegate = delegate;
    }

    @Override
    public boolean transition(R current, TransitionTarget transitionTarget) {
      // getView must return a non-null view here, because its Resources give the new drawable its
      // display density.
      Resources resources = transitionTarget.getView().getResources();
      BitmapDrawable drawable = new BitmapDrawable(resources, toBitmap(current));

      return delegate.transition(drawable, transitionTarget);
    }
  }
}
