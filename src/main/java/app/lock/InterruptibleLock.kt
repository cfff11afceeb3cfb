/*
 * Wraps a lock so that a thread waiting for it keeps running a cancellation check. lock() polls
 * the delegate with a timed tryLock and runs checkCancelled after each timed-out wait. An
 * interrupt is handed to the supplied handler instead of being thrown.
 */
package app.lock

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class InterruptibleLock(
    lock: Lock,
    private val checkCancelled: Runnable,
    private val interruptedExceptionHandler: (InterruptedException) -> Unit,
) : DelegatingLock(lock) {

    constructor(
        checkCancelled: Runnable,
        interruptedExceptionHandler: (InterruptedException) -> Unit,
    ) : this(ReentrantLock(), checkCancelled, interruptedExceptionHandler)

    override fun lock() {
        try {
            // For example, a 120 ms wait runs checkCancelled twice, once after each 50 ms timeout,
            // before the third try succeeds; if checkCancelled throws, the exception leaves lock()
            // without the lock held.
            while (!delegate.tryLock(LOCK_CHECK_INTERVAL_MILLIS, TimeUnit.MILLISECONDS)) {
                // Check cancelation
                checkCancelled.run()
            }
        } catch (e: InterruptedException) {
            // After the handler runs, lock() returns normally even though the lock was not
            // acquired.
            interruptedExceptionHandler(e)
        }
    }

    companion object {
        // Controls the interval in milliseconds for checking thread cancelation when waiting for a lock.
        const val LOCK_CHECK_INTERVAL_MILLIS: Long = 50
    }
}
