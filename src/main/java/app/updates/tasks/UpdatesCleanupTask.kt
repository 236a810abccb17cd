/*
 * A suspendable function object that takes a coroutine scope and arguments, with `kind` choosing
 * its work: zero runs a call on the module's files directory together with the current time and
 * returns Unit. Any other value sends a debug-level "Called getExtraParamsAsync" entry and returns
 * a result.
 */
package app.updates.tasks

import expo.modules.updates.UpdatesModule
import java.util.Date
import kotlinx.coroutines.CoroutineScope

class UpdatesCleanupTask(
    private val updatesModule: UpdatesModule,
    private val kind: Int,
) : suspend (CoroutineScope, Array<Any?>) -> Any? {

    override suspend fun invoke(scope: CoroutineScope, args: Array<Any?>): Any? {
        when (kind) {
            0 -> {
                fc.i_2(
                    updatesModule.e().filesDir
                ).C(Date(), z_2.y)
                return Unit
            }
            else -> {
                // The entry is built for two labels, the "dev.expo.updates" string and the
                // module's files directory.
                sh.b_2(listOf(ri.f_2("dev.expo.updates"), ri.f_2(updatesModule.e().filesDir))).b(
                    sh.a_2.Debug,
                    h8.o_2.O(
                        "Called getExtraParamsAsync",
                        dk.a_2.None,
                        sh.a_2.Debug,
                        null,
                        null,
                        null
                    ), null
                )
                return g.f_2.n().k()
            }
        }
    }
}
