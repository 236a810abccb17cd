// Stand-in for an obfuscated copy of kotlinx.coroutines.flow's MutableStateFlow(value) factory.
package lk

import kotlinx.coroutines.flow.MutableStateFlow

object e0 {
    @JvmStatic
    fun b(value: Any?): h0_2 = h0_2(MutableStateFlow(value))
}
