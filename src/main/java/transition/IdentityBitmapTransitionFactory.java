/*
 * Applies a Drawable transition to Bitmap resources directly: toBitmap returns the given bitmap
 * unchanged, and the parent wraps it in a BitmapDrawable.
 */
package transition;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class IdentityBitmapTransitionFactory extends BitmapTransitionFactory<Bitmap> {
  public IdentityBitmapTransitionFactory(@NonNull TransitionFactory<Drawable> transitionFactory) {
    super(transitionFactory);
  }

  @NonNull
  @Override
  public Bitmap toBitmap(@NonNull Bitmap resource) {
    return resource;
  }
}
