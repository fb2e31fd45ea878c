package transition;

import android.view.View;

public class ViewHookTransition<R> implements Transition2<R> {
  public final ViewHook hook;

  public interface ViewHook {
    /**
     * Called with the target's view when the transition runs.
     *
     * @param view The target's view.
     */
    void onReady(View view);
  }

  public ViewHookTransition(ViewHook hook) {
    this.hook = hook;
  }
  @Override
  public boolean transition(R current, TransitionTarget transitionTarget) {
    // A target without a view skips the hook; false is returned either way because the resource is
    // never set here.
    if (transitionTarget.getView() != null) {
      hook.onReady(transitionTarget.getView());
    }
    return false;
  }
}
