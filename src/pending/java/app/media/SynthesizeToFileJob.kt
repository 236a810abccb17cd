/*
 * Turns text into WAV bytes with the Android TextToSpeech engine held on a SpeechController. run
 * reuses or creates the controller's readiness deferred, awaits the initialised engine and rejects
 * unusable languages. It then calls stop, stores a fresh utterance id and the suspended
 * continuation on the controller, synthesises into a temporary cache file, and reads that file on
 * the IO dispatcher before deleting it.
 */
package app.media

import android.speech.tts.TextToSpeech
import app.diagnostics.DiagnosticLog
import app.http.call.ApiException
import com.welrania.app.feature.learning.SynthesisCompletionHandler
import java.io.File
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal class SynthesizeToFileJob(
    private val engine: SpeechController,
    private val language: String,
    private val text: String,
) {
    suspend fun run(): ByteArray {
        // Create the engine lazily and wait until it has finished initialising.
        var ready = engine.engineReady
        // Only the first run creates the deferred and the engine; later runs await the same stored
        // deferred.
        if (ready == null) {
            ready = CompletableDeferred()
            engine.engineReady = ready
            engine.tts = TextToSpeech(engine.context.applicationContext, TtsInitListener(engine, ready))
        }
        val activeTts = ready.await()

        val languageResult = activeTts.setLanguage(Locale.forLanguageTag(language))
        // Usable results are LANG_AVAILABLE (0) or higher; negative ones, such as
        // LANG_MISSING_DATA (-1), end the job here.
        if (languageResult < TextToSpeech.LANG_AVAILABLE) {
            DiagnosticLog.annotate("speech", "language_requested", language)
            DiagnosticLog.annotate("speech", "engine_selected", activeTts.defaultEngine)
            DiagnosticLog.report("speech", "language_unavailable", languageResult)
            val code = if (languageResult == TextToSpeech.LANG_MISSING_DATA) {
                "SPEECH_LANGUAGE_MISSING"
            } else {
                "SPEECH_LANGUAGE_UNSUPPORTED"
            }
            throw ApiException(0, code, code)
        }

        engine.stop()
        val utteranceId = UUID.randomUUID().toString()
        engine.pendingText = utteranceId
        val outputFile = File.createTempFile("system-speech-", ".wav", engine.context.cacheDir)
        activeTts.setOnUtteranceProgressListener(TtsProgressListener(engine))
        try {
            // Suspend until the progress listener reports the end of the utterance.
            suspendCancellableCoroutine<Unit> { continuation ->
                engine.speakJob = continuation
                // The id is read back from the controller, so the cancellation handler and the
                // synthesis request share it.
                val requestId = engine.pendingText
                continuation.invokeOnCancellation(SynthesisCompletionHandler(engine, requestId, activeTts))
                // ERROR means the request was not queued, so the continuation is cleared and
                // failed here instead of waiting for a progress callback.
                if (activeTts.synthesizeToFile(text, null, outputFile, requestId) == TextToSpeech.ERROR) {
                    DiagnosticLog.report("speech", "synthesis_rejected", TextToSpeech.ERROR)
                    engine.speakJob = null
                    if (continuation.isActive) continuation.resumeWithException(
                        ApiException(
                            0,
                            "SPEECH_SYNTHESIS_FAILED",
                            "speech_synthesis_failed",
                        ),
                    )
                }
            }
            // The read blocks on disk and runs only after a normal resume.
            return withContext(Dispatchers.IO) { outputFile.readBytes() }
        } finally {
            // The temp file is removed on success, failure and cancellation alike.
            outputFile.delete()
        }
    }
}
