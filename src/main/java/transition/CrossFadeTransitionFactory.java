/*
 * Supplies cross-fade transitions for Drawables. Memory-cache hits get the no-op transition, and
 * every other source gets one lazily created CrossFadeTransition, whether or not the resource is
 * the first of its load. The Builder fixes the duration at construction; it defaults to 300
 * milliseconds, with cross-fading off.
 */
package transition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public class CrossFadeTransitionFactory implements TransitionFactory<Drawable> {
  public final int duration;
  public final boolean crossFade;
  public CrossFadeTransition cachedTransition;

  public CrossFadeTransitionFactory(int duration, boolean crossFade) {
    this.duration = duration;
    this.crossFade = crossFade;
  }

  @Override
  public Transition2<Drawable> build(DataSource dataSource, boolean isFirstResource) {
    if (dataSource == DataSource.MEMORY_CACHE) {
      return NoTransition.noTransition();
    }

    return getTransition();
  }

  /**
   * Creates the transition on first use and returns that same instance afterwards, so the duration
   * and crossFade values are fixed from then on.
   */
  public final Transition2<Drawable> getTransition() {
    if (cachedTransition == null) {
      cachedTransition = new CrossFadeTransition(duration, crossFade);
    }
    return cachedTransition;
  }
  public static class Builder {
    public static final int DEFAULT_DURATION = 300;
    public final int duration;
    public boolean crossFade;

    public Builder() {
      this(DEFAULT_DURATION);
    }
    public Builder(int duration) {
      this.duration = duration;
    }

    public CrossFadeTransitionFactory build() {
      return new CrossFadeTransitionFactory(duration, crossFade);
    }

    public Builder setCrossFadeEnabled(boolean crossFadeEnabled) {
      this.crossFade = crossFadeEnabled;
      return this;
    }
  }

}
