package unnamed;

import io.reactivex.functions.Predicate;

/**
 * An RxJava Predicate; callers pass it to filter.
 */
public interface UpdateResultPredicate<T> extends Predicate<T> {
}
