/*
 * Declares a callback that receives a data string together with its Value.
 */
package app.callbacks;

import model.Value;

public interface DataCallback {
    public void onResult(final String data, final Value result);
}
