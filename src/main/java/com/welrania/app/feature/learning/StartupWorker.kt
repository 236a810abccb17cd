/*
 * Collects one app-wide flow chosen by caseIndex and hands each value to PlayerEventHandler with a
 * matching case number. Case 0 follows WorkManager info for work tagged offline, and the other
 * cases read the event, store-change and update flows from module.graph.
 */
package com.welrania.app.feature.learning

import androidx.work.WorkManager
import com.welrania.app.feature.learning.PlayerEventHandler as AppModuleCollector
import kotlinx.coroutines.CoroutineScope

class StartupWorker(
    private val module: AppModule,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> WorkManager.getInstance(module.context)
                .getWorkInfosByTagFlow("offline")
                .collect(AppModuleCollector(module, 0))
            1 -> module.graph.eventHub.events.collect(AppModuleCollector(module, 1))
            2 -> module.graph.store.changes.collect(AppModuleCollector(module, 2))
            else -> module.graph.updates.collect(AppModuleCollector(module, 3))
        }
    }
}
