package unnamed;

import java.util.List;

/**
 * The rows a table manager's action selects.
 */
public interface DatabaseOperator {
    <T> List<T> query(Class<T> clazz);
}
