/*
 * Each call returns a new executor with its own worker thread.
 */
package app.di

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class SingleThreadExecutorProvider {

    fun provideSingleThreadExecutor(): ExecutorService = Executors.newSingleThreadExecutor()
}
