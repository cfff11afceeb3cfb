/*
 * Registers each worker's Factory in a Dagger multibound map of ChildWorkerFactory, keyed by the
 * worker class through WorkerKey, so code holding the map can find a factory from a worker class.
 * Each worker needs its own @Binds @IntoMap entry here. A worker left out has no factory in the
 * map. Two entries with the same key make the Dagger build fail.
 */
package com.selvivo.kindle.dagger.modules

import com.selvivo.kindle.application.AccountLinkChangeWorker
import com.selvivo.kindle.dagger.keys.WorkerKey
import com.selvivo.kindle.workmanager.ChildWorkerFactory
import com.selvivo.kindle.workmanager.PushNotificationWorker
import com.selvivo.kindle.workmanager.RefreshUserTargetingWorker
import com.selvivo.kindle.workmanager.UpdateSecurityProviderWorker
import com.selvivo.kindle.workmanager.UserBlockingWorker
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface WorkerModule {

    @Binds
    @IntoMap
    @WorkerKey(UpdateSecurityProviderWorker::class)
    fun bindUpdateSecurityProviderWorkerFactory(workerFactory: UpdateSecurityProviderWorker.Factory): ChildWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(RefreshUserTargetingWorker::class)
    fun bindRefreshUserTargetingWorkerFactory(workerFactory: RefreshUserTargetingWorker.Factory): ChildWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(UserBlockingWorker::class)
    fun bindBlockUserWorkerFactory(blockingWorkerFactory: UserBlockingWorker.Factory): ChildWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(AccountLinkChangeWorker::class)
    fun bindAccountLinkChangeWorkerFactory(workerFactory: AccountLinkChangeWorker.Factory): ChildWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(PushNotificationWorker::class)
    fun bindPushNotificationWorkerFactory(workerFactory: PushNotificationWorker.Factory): ChildWorkerFactory
}
