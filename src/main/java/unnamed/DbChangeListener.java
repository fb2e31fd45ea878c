package unnamed;

import java.util.List;

/**
 * Rows of a table created or updated, one or a list at a time.
 */
public interface DbChangeListener<T> {
    default void onCreateList(List<T> list) {
    }

    default void onUpdateList(List<T> list) {
    }

    default void onCreate(T object) {
    }

    default void onUpdate(T object) {
    }
}
