package app.flow

import com.welrania.app.feature.learning.PlaybackPolicyScheduler

class FlowTransformStep(val owner: PlaybackPolicyScheduler) {
    /**
     * Emits exactly one mapped value per input. If owner throws, nothing is emitted.
     */
    suspend fun transform(collector: KeyboardRunnable, value: Any?) {
        val result = owner.invoke(value)
        collector.emit(result)
    }
}
