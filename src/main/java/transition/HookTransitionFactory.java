/*
 * Hands a ViewHook the target view through a lazily created, reused ViewHookTransition. This
 * happens only for the first resource of a load not served from the memory cache; all other loads
 * get the no-op transition.
 */
package transition;

import com.bumptech.glide.load.DataSource;

public class HookTransitionFactory<R> implements TransitionFactory<R> {
  public final ViewHookTransition.ViewHook hook;
  public ViewHookTransition<R> cachedTransition;

  public HookTransitionFactory(ViewHookTransition.ViewHook hook) {
    this.hook = hook;
  }

  @Override
  public Transition2<R> build(DataSource dataSource, boolean isFirstResource) {
    if (dataSource != DataSource.MEMORY_CACHE && isFirstResource) {
      if (cachedTransition == null) {
        cachedTransition = new ViewHookTransition<R>(hook);
      }
      return cachedTransition;
    } else {
      return NoTransition.noTransition();
    }
  }
}
