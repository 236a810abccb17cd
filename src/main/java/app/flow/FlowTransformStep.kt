/*
 * Passes each value through the owner's invoke and emits the result to the collector.
 */
package app.flow

import com.welrania.app.feature.learning.PlaybackPolicyPoller

class FlowTransformStep(val owner: PlaybackPolicyPoller) {
    suspend fun transform(collector: KeyboardRunnable, value: Any?) {
        val result = owner.invoke(value)
        collector.emit(result)
    }
}
