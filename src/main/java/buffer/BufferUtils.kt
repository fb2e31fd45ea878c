/*
 * Disposes a Buffer only when it also implements DisposableBuffer; any other buffer is left
 * untouched.
 */
package buffer

import java.nio.Buffer

fun Buffer.disposeBuffer() {

    if (this is DisposableBuffer) {

        this.dispose()
    }
}
