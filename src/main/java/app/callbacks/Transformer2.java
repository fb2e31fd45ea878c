/*
 * Declares a single operation that maps one Value to another Value.
 */
package app.callbacks;

import model.Value;

public interface Transformer2 {
    Value transform(final Value input);
}
