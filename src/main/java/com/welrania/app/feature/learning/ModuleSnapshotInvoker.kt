/*
 * Wraps a suspend call as a no-argument function object: case 0 takes a snapshot from an
 * AppModule, and any other case runs the stored block.
 */
package com.welrania.app.feature.learning

class ModuleSnapshotInvoker(
    private val caseIndex: Int,
    private val target: Any,
) : suspend () -> Any? {

    constructor(block: suspend () -> Any?) : this(1, block)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? {
        return when (caseIndex) {
            0 -> (target as AppModule).snapshot()
            1 -> (target as suspend () -> Any?).invoke()
            else -> (target as suspend () -> Any?).invoke()
        }
    }
}
