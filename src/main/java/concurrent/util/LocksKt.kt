package concurrent.util

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Executes the given [action] under the read lock of this lock.
 * @param action the block of code to execute.
 * @return the return value of the [action].
 */
public inline fun <T> ReentrantReadWriteLock.readLocked(action: () -> T): T {
    val _r = this.readLock()
    _r.lock()
    try {
        return action.invoke()
    }
    finally {
        // This runs even if action throws, so the read hold is never leaked.
        _r.unlock()
    }
}

/**
 * Executes the given [action] under this lock.
 * @param action the block of code to execute.
 * @return the return value of the [action].
 */
public inline fun <T> Lock.locked(action: () -> T): T {
    lock()
    try {
        return action.invoke()
    }
    finally {
        unlock()
    }
}

/**
 * Executes the given [action] under the write lock of this lock.
 * Read locks held by the current thread are released first and taken again afterwards.
 * @param action the block of code to execute.
 * @return the return value of the [action].
 */
public inline fun <T> ReentrantReadWriteLock.writeLocked(action: () -> T): T {
    val _w = this.writeLock()
    val _r = this.readLock()
    // A read hold cannot be upgraded to a write hold, so this thread's read holds are dropped
    // first. When a write hold already exists, nothing is dropped because the write lock is
    // reentrant.
    val min = if (this.writeHoldCount == 0) this.readHoldCount else 0
    for (i in 0 until min) {
        _r.unlock()
    }
    _w.lock()
    try {
        return action.invoke()
    }
    finally {
        // Read holds are retaken before the write lock is released, which returns the thread to
        // its earlier read count.
        for (i in 0 until min) {
            _r.lock()
        }
        _w.unlock()
    }
}
