package unnamed;

import java.util.List;

/**
 * Rows of a table created, updated or deleted, one or a list at a time.
 */
public interface DbListener<T> {
    default void onCreate(List<T> list) {
    }

    default void onUpdate(List<T> list) {
    }

    default void onCreate(T bean) {
    }

    default void onUpdate(T bean) {
    }

    default void onDelete(T bean) {
    }
}
