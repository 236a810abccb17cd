/*
 * Runs one collection loop chosen by kind. Kind 0 feeds policy deadlines to
 * PlaybackPolicyScheduler; kinds 1 and 2, and any other value, pass player events, session values
 * or policy decisions to PlayerUpdateCollector with tags 0, 1 and 2.
 */
package com.welrania.app.feature.learning

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Collects one of the player's flows, chosen by [kind], into [PlayerModule]. */
class PlayerLaunchJob(
    private val module: PlayerModule,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // collectLatest cancels a pending delay when a newer deadline arrives, so only the
            // latest deadline triggers the second policy update.
            0 -> module.graph.policy.deadlines.collectLatest(PlaybackPolicyScheduler(module))
            1 -> module.graph.player.events.collect(PlayerUpdateCollector(module, 0))
            2 -> module.graph.account.session.collect(PlayerUpdateCollector(module, 1))
            else -> module.graph.policy.decisions.collect(PlayerUpdateCollector(module, 2))
        }
    }
}
