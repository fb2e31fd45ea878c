package unnamed;

import io.reactivex.functions.Function;

/**
 * An RxJava Function; callers pass it to flatMap.
 */
public interface MapFunction<T, R> extends Function<T, R> {
}
