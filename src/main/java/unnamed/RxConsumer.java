package unnamed;

import io.reactivex.functions.Consumer;

/**
 * An RxJava Consumer; callers pass it to subscribe, doOnError and the like.
 */
public interface RxConsumer<T> extends Consumer<T> {
}
