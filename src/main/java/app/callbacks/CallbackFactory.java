/*
 * Declares a factory that builds a DataCallback for a given DataSource2.
 */
package app.callbacks;

public interface CallbackFactory {
    DataCallback create(DataSource2 source);
}
