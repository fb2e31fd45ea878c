package buffer

/**
 * A buffer that frees its memory on demand. Written for the build from its one caller,
 * Buffer.disposeBuffer, which disposes only buffers of this type.
 */
interface DisposableBuffer {
    fun dispose()
}
