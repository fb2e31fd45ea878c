package gl.util

import gl.buffer.allocateByteBuffer
import gl.buffer.allocateFloatBuffer
import gl.buffer.allocateIntBuffer
import gl.buffer.allocateShortBuffer
import java.nio.ByteBuffer
import java.nio.FloatBuffer
import java.nio.IntBuffer
import java.nio.ShortBuffer

@Deprecated("Do not use this.", ReplaceWith("ByteBuffer(size)"))
fun allocateByteBuffer(size: Int): ByteBuffer = size.allocateByteBuffer()

fun byteBufferOf(vararg elements: Byte) = elements.copyOf().toByteBuffer()

@Deprecated("Do not use this.", ReplaceWith("FloatBuffer(size)"))
fun allocateFloatBuffer(size: Int): FloatBuffer = size.allocateFloatBuffer()

fun floatBufferOf(vararg elements: Float) = elements.copyOf().toFloatBuffer()

fun intBufferOf(vararg elements: Int) = elements.copyOf().toIntBuffer()

fun shortBufferOf(vararg elements: Short) = elements.copyOf().toShortBuffer()

/**
 * Capacity equals the array length, so put fills it exactly and never overflows; an empty array
 * gives an empty buffer.
 */
fun ByteArray.toByteBuffer(): ByteBuffer =
    size.allocateByteBuffer().apply {
        put(this@toByteBuffer)
        // Flip sets limit to the written count and position to zero, so reading starts at the
        // first element: three elements give position 0, limit 3.
        flip()
    }

fun FloatArray.toFloatBuffer(): FloatBuffer =
    size.allocateFloatBuffer().apply {
        put(this@toFloatBuffer)
        flip()
    }

fun IntArray.toIntBuffer(): IntBuffer =
    size.allocateIntBuffer().apply {
        put(this@toIntBuffer)
        flip()
    }

fun ShortArray.toShortBuffer(): ShortBuffer =
    size.allocateShortBuffer().apply {
        put(this@toShortBuffer)
        flip()
    }
