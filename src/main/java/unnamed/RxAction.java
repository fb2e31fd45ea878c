package unnamed;

import io.reactivex.functions.Action;

/**
 * An RxJava Action; callers pass it to doFinally and the like.
 */
public interface RxAction extends Action {
}
