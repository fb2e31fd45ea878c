/*
 * Converts between kotlin.time.Instant and java.time.Instant in both directions by copying the
 * epoch seconds and the nanosecond part.
 */
package app.belledex

import java.time.Instant
import kotlin.time.ExperimentalTime

@SinceKotlin("2.1")
@ExperimentalTime
public fun kotlin.time.Instant.toJavaInstant(): Instant =
    Instant.ofEpochSecond(epochSeconds, nanosecondsOfSecond.toLong())

@SinceKotlin("2.1")
@ExperimentalTime
public fun Instant.toKotlinInstant(): kotlin.time.Instant =
    kotlin.time.Instant.fromEpochSeconds(epochSecond, nano)
