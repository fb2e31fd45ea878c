package unnamed;

import java.util.List;

/**
 * Changes of a stored data set: loaded, updated, one item inserted or changed.
 */
public interface DataObserver<T> {
    default void onLoad(List<T> list) {
    }

    default void onUpdate(List<T> list) {
    }

    default void onInsert(T newData) {
    }

    default void onChange(T newData) {
    }
}
