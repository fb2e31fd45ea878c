package unnamed;

import io.reactivex.functions.BiFunction;

/**
 * An RxJava BiFunction; callers pass it to zip.
 */
public interface CombineFunction<T1, T2, R> extends BiFunction<T1, T2, R> {
}
