/*
 * Collects one flow chosen by index and passes its values to an AppModuleCollector built with the
 * same module and branch number; run suspends until that flow completes or the coroutine is
 * cancelled.
 */
package com.welrania.app.feature.learning

import androidx.work.WorkManager

class OfflineWorkObserver(
  private val module: AppModule,
  private val index: Int,
) {
  suspend fun run() {
    when (index) {
    0 -> {
  // Watches the work tagged "offline"
  WorkManager.getInstance(module.context)
    .getWorkInfosByTagFlow("offline")
    .collect(AppModuleCollector(module, 0))
}
    1 -> {
  module.graph.store.state.collect(AppModuleCollector(module, 1))
}
    2 -> {
  module.graph.source.updates.collect(AppModuleCollector(module, 2))
}
    else -> {
  module.graph.status.collect(AppModuleCollector(module, 3))
}
    }
  }
}
