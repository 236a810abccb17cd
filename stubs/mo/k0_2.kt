// Stand-in for an obfuscated copy of kotlinx.coroutines' StateFlowImpl (P value, R updateState), handing on to a real MutableStateFlow.
package mo

import kotlinx.coroutines.flow.MutableStateFlow

class k0_2 private constructor(private val flow: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by flow {
    constructor(initialValue: Any?) : this(MutableStateFlow(initialValue))

    /** value */
    fun P(): Any? = flow.value

    /** updateState: a null expected value sets the value unconditionally */
    fun R(expectedState: Any?, newState: Any?): Boolean {
        if (expectedState == null) {
            flow.value = newState
            return true
        }
        return flow.compareAndSet(expectedState, newState)
    }
}
