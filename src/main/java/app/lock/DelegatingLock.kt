package app.lock

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Delegates [lock] and [unlock] to the wrapped [Lock].
 * This class is intended to be subclassed with the added functionality.
 */
open class DelegatingLock(protected val delegate: Lock = ReentrantLock()) : LockContract {
    /**
     * Adds nothing to the wrapped lock's behaviour; subclasses override this to change how the
     * lock is acquired.
     */
    override fun lock() {
        delegate.lock()
    }

    override fun unlock() {
        delegate.unlock()
    }
}
