/*
 * Backs Kotlin's Random API with ThreadLocalRandom. The overridden bounded draws go straight to
 * the calling thread's generator, and impl hands the base class that same per-thread instance.
 * Because impl is evaluated on every access, one instance can be shared across threads without
 * shared generator state.
 */
package fold.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

internal class ThreadLocalRandomSource : AbstractPlatformRandom() {
    override fun nextDouble(until: Double): Double {
        return ThreadLocalRandom.current().nextDouble(until)
    }

    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }

    override val impl: Random get() = ThreadLocalRandom.current()
}
