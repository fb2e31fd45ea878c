/*
 * Supplies a do-nothing transition and a factory that always returns it. Each is held as one
 * shared instance and cast to the caller's type.
 */
package transition;

import com.bumptech.glide.load.DataSource;

public class NoTransition<R> implements Transition2<R> {
  public static final NoTransition<?> NO_TRANSITION = new NoTransition<Object>();

  public static final TransitionFactory<?> NO_TRANSITION_FACTORY =
          new NoTransitionFactory<Object>();

  @SuppressWarnings("unchecked")
  public static <R> Transition2<R> noTransition() {
    // The unchecked cast works for any R because transition never reads its argument.
    return (Transition2<R>) NO_TRANSITION;
  }

  @SuppressWarnings("unchecked")
  public static <R> TransitionFactory<R> noTransitionFactory() {
    return (TransitionFactory<R>) NO_TRANSITION_FACTORY;
  }

  public static class NoTransitionFactory<R> implements TransitionFactory<R> {

    @Override
    public Transition2<R> build(DataSource dataSource, boolean isFirstResource) {
      return noTransition();
    }
  }
  @Override
  public boolean transition(R current, TransitionTarget adapter) {
    // Leaves the target untouched and reports false.
    return false;
  }
}
