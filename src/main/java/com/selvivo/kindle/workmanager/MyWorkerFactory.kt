/*
 * Builds WorkManager workers from an injected map of ChildWorkerFactory providers keyed by worker
 * class, using reflection when no entry matches. The map is only read here, and the class name is
 * loaded again for each lookup.
 */
package com.selvivo.kindle.workmanager

import android.content.Context
import android.util.Log
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Inject
import javax.inject.Provider

class MyWorkerFactory @Inject constructor(
    private val workerFactories: MutableMap<Class<out ListenableWorker>, Provider<ChildWorkerFactory>>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {

        val factoryEntry = workerFactories.entries.find {
            // Matches a key that is the named class or a subclass of it; find takes the first
            // match in map order, and forName throws if the name cannot be loaded.
            Class.forName(workerClassName).isAssignableFrom(it.key)
        }
        val factory = factoryEntry?.value
        if (factory != null) {
            // Asks the provider for a factory on every call.
            return factory.get().create(appContext, workerParameters)
        } else {
            Log.w(
                "WorkerFactory",
                "Could not find child factory for worker class.  This might be a bug."
            )
            Log.w(
                "WorkerFactory",
                "Verify the Worker implements ChildWorkerFactory and the factory is bound in WorkerModule."
            )
        }

        // else return default constructor
        val workerClass = Class.forName(workerClassName)

        // Needs a (Context, WorkerParameters) constructor, or getDeclaredConstructor throws.
        return if (ListenableWorker::class.java.isAssignableFrom(workerClass)) workerClass
            .asSubclass(ListenableWorker::class.java)
            .getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
            .newInstance(appContext, workerParameters)
        else {
            Log.e(
                "WorkerFactory",
                "Expected ${ListenableWorker::class.java.simpleName} got ${workerClass.simpleName}"
            )
            null
        }
    }
}
