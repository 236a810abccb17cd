package observers

import app.storage.Session
import com.welrania.app.feature.learning.ExerciseModule
import kotlinx.coroutines.flow.FlowCollector

/**
 * ExerciseModule's session collector (kind 1, the one SuspendDispatchLambda starts): a session of
 * another epoch than the active recording's clears the recordings, identity and active epoch, as
 * its twins in the other build do (ControllerTask / LoaderCallbackAdapter kind 1).
 */
class ExerciseModuleCollector(private val kind: Int, private val module: ExerciseModule) : FlowCollector<Session> {
  override suspend fun emit(value: Session) {
    // The epoch is compared as a string; a blank active epoch leaves everything as is.
    if (module.activeEpoch.isNotBlank() && module.activeEpoch != value.epoch.toString()) {
      module.recordings.invalidate()
      module.identity = ""
      module.activeEpoch = ""
    }
  }
}
