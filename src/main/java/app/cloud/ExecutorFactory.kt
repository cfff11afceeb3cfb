/*
 * Hands out a single-thread executor, so submitted tasks run one at a time, in order.
 */
package app.cloud

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ExecutorFactory {
    fun createExecutor(): ExecutorService = Executors.newSingleThreadExecutor()
}
