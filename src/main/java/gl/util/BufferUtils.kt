/*
 * Builds java.nio buffers from primitive arrays or varargs. Each buffer is allocated by the
 * library helper at exactly the array size, filled and then flipped, so it comes back ready to
 * read with position 0 and limit equal to the element count.
 */
package gl.util

import com.otaliastudios.opengl.types.byteBuffer
import com.otaliastudios.opengl.types.floatBuffer
import com.otaliastudios.opengl.types.intBuffer
import com.otaliastudios.opengl.types.shortBuffer
import java.nio.ByteBuffer
import java.nio.FloatBuffer
import java.nio.IntBuffer
import java.nio.ShortBuffer

@Deprecated("Do not use this.", ReplaceWith("ByteBuffer(size)"))
fun allocateByteBuffer(size: Int): ByteBuffer = byteBuffer(size)

/**
 * The vararg array is copied before it is written into the new buffer.
 */
fun byteBufferOf(vararg elements: Byte) = elements.copyOf().toByteBuffer()

@Deprecated("Do not use this.", ReplaceWith("FloatBuffer(size)"))
fun allocateFloatBuffer(size: Int): FloatBuffer = floatBuffer(size)

fun floatBufferOf(vararg elements: Float) = elements.copyOf().toFloatBuffer()

fun intBufferOf(vararg elements: Int) = elements.copyOf().toIntBuffer()

fun shortBufferOf(vararg elements: Short) = elements.copyOf().toShortBuffer()

/**
 * flip sets the limit to the number written and the position to 0. For example, 3 bytes gives
 * position 0 and limit 3. Without it, position would equal the limit and a reader would see
 * nothing remaining.
 */
fun ByteArray.toByteBuffer(): ByteBuffer =
    byteBuffer(size).apply {
        put(this@toByteBuffer)
        flip()
    }

fun FloatArray.toFloatBuffer(): FloatBuffer =
    floatBuffer(size).apply {
        put(this@toFloatBuffer)
        flip()
    }

fun IntArray.toIntBuffer(): IntBuffer =
    intBuffer(size).apply {
        put(this@toIntBuffer)
        flip()
    }

fun ShortArray.toShortBuffer(): ShortBuffer =
    shortBuffer(size).apply {
        put(this@toShortBuffer)
        flip()
    }
