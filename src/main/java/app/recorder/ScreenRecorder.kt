/*
 * Allows at most one recording session at a time, tracked in volatile sessionId and recorder
 * fields that startRecording and stopRecording share. startRecording claims the session, attaches
 * a PronunciationTimer when traceId is not blank, runs appendToRecording on Dispatchers.IO and
 * releases its own state in finally; loadItem forwards to it.
 */
package app.recorder

import android.os.Looper
import checks.Checks
import core.Listener
import dispatch.LooperHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listener.ListenerTag
import app.updates.loader.ViewLoaderCallback
import app.measurement.PronunciationTimer
import app.media.Recording
import state.StateFactory

class ScreenRecorder {
  @JvmField val handler: Any
  @JvmField @Volatile var sessionId: Any? = null
  @JvmField @Volatile var recorder: Any? = null

  constructor(looper: Looper, listener: Listener, listenerType: String) {
    handler = LooperHandler(looper)
    sessionId = listener
    Checks.checkNotEmpty(listenerType)
    recorder = ListenerTag(listener, listenerType)
  }

  constructor() {
    handler = StateFactory.floatState(0f)
  }

  constructor(delegate: Delegate) {
    handler = delegate
  }

  /**
   * 开始一次录音会话，并在 IO 线程中执行录音。
   *
   * 同一时间只允许一个会话；录音结束（包括异常）后清理会话状态。
   *
   * @param sessionId 本次录音会话的标识。
   * @param traceId 非空白时用于记录录音各阶段。
   */
  suspend fun startRecording(
    sessionId: String,
    traceId: String,
    delay: Long,
    displayRect: ViewLoaderCallback,
    callback: (Float) -> Unit,
  ): Recording =
    if (this.sessionId != null) {
      throw IllegalStateException("录音尚未结束")
    } else {
      // Claiming the id before the IO work makes a second concurrent call throw at the check
      // above.
      this.sessionId = sessionId
      val recorderTrace =
        traceId.takeIf { it.isNotBlank() }?.let {
          PronunciationTimer(it, "app_recorder")
        }
      recorder = recorderTrace
      recorderTrace?.logStage("recording_started")
      try {
        withContext(Dispatchers.IO) {
          appendToRecording(sessionId, delay, displayRect, callback, recorderTrace)
        }
      } finally {
        // Clears state only if it still belongs to this call, so after stopRecording and a newer
        // start, this finally leaves the newer session intact.
        if (this.sessionId == sessionId) {
          this.sessionId = null
        }
        if (recorder === recorderTrace) {
          recorder = null
        }
      }
    }

  /**
   * 结束录音：sessionId 为空或与当前会话一致时清理会话状态。
   */
  fun stopRecording(sessionId: String?) {
    // A null id stops whatever session is active; a different non-null id is ignored.
    if (sessionId != null && sessionId != this.sessionId) {
      return
    }
    if (this.sessionId != null) {
      (recorder as PronunciationTimer?)?.logStage("stop_received")
    }
    // Only the id is cleared here; recorder is left for startRecording's finally to reset.
    this.sessionId = null
  }

  /** [startRecording] under the other build's name (ItemLoadContinuation is its frame). */
  suspend fun loadItem(
    sessionId: String,
    traceId: String,
    delay: Long,
    displayRect: ViewLoaderCallback,
    callback: (Float) -> Unit,
  ): Recording = startRecording(sessionId, traceId, delay, displayRect, callback)
}
