package app.concurrency.lock

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Lock that runs [checkCancelled] every 50 ms while waiting to be acquired, so a cancelled task can stop waiting.
 * An interruption while waiting is passed to [interruptedExceptionHandler].
 */
class CancellableLock(
    lock: Lock,
    private val checkCancelled: Runnable,
    private val interruptedExceptionHandler: (InterruptedException) -> Unit
): DelegatingLock(lock) {
    /**
     * Wraps a new ReentrantLock.
     */
    public constructor(checkCancelled: Runnable, interruptedExceptionHandler: (InterruptedException) -> Unit):
            this(ReentrantLock(), checkCancelled, interruptedExceptionHandler) {}

    override fun lock() {
        try {
            // Waits in 50 ms slices so checkCancelled runs between attempts. If it throws, lock()
            // exits without holding the lock.
            while (!lock.tryLock(50, TimeUnit.MILLISECONDS)) {
                checkCancelled.run()
            }
        } catch (e: InterruptedException) {
            // Once the handler returns, lock() returns without the lock held.
            interruptedExceptionHandler.invoke(e)
        }
    }
}
