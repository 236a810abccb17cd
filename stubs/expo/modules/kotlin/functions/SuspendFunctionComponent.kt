// Stand-in for Expo's expo.modules.kotlin.functions.SuspendFunctionComponent (an async module function run as a coroutine).
package expo.modules.kotlin.functions

import expo.modules.kotlin.AppContext
import kotlinx.coroutines.CoroutineScope

class SuspendFunctionComponent(
    val name: String,
    private val argTypes: Array<Class<*>>,
    val body: suspend CoroutineScope.(args: Array<out Any?>) -> Any?,
) {
    /** Checks the JS arguments against the declared types (a missing one is null), as Expo's converters do for values already in their Java form. */
    fun convertArgs(args: Array<Any?>, appContext: AppContext?): Array<out Any?> {
        require(args.size <= argTypes.size) { "Received ${args.size} arguments, but $name expects ${argTypes.size}" }
        return Array(argTypes.size) { index ->
            val value = args.getOrNull(index)
            require(value == null || argTypes[index].isInstance(value)) {
                "Argument $index of $name cannot be converted to ${argTypes[index].simpleName}"
            }
            value
        }
    }
}
