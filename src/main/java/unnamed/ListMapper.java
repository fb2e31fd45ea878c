package unnamed;

import io.reactivex.functions.Function;

/**
 * An RxJava Function; callers pass it to map, flatMap and onErrorReturn.
 */
public interface ListMapper<T, R> extends Function<T, R> {
}
