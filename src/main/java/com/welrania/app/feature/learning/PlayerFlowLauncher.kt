/*
 * Collects one PlayerModule flow chosen by caseIndex and hands each value to a matching collector;
 * invoke suspends until that flow completes.
 */
package com.welrania.app.feature.learning

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class PlayerFlowLauncher(
    private val module: PlayerModule,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            // collectLatest cancels a poller still waiting on an older deadline when a new one
            // arrives.
            0 -> module.graph.player.policyDeadlines.collectLatest(PlaybackPolicyPoller(module))
            1 -> module.graph.preferences.values.collect(PlayerStateCollector(module, 0))
            2 -> module.graph.account.session.collect(PlayerStateCollector(module, 1))
            else -> module.graph.player.events.collect(PlayerStateCollector(module, 2))
        }
    }
}
