/*
 * Turns text into WAV audio bytes with the Android TextToSpeech engine, creating one engine on
 * first use and sharing it through the holder. Every later call awaits the same readiness
 * deferred. After the requested language is set (any failure becomes a SpeechException), a fresh
 * utterance id is recorded and the text is written to a temporary file. The call then suspends
 * until the continuation kept in holder.pendingResult is resumed. The file is read on the IO
 * dispatcher and then deleted, whatever the outcome.
 */
package app.media

import android.speech.tts.TextToSpeech
import app.api.SpeechException
import app.diagnostics.DiagnosticLog
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.resumeWithException

internal class SystemSpeechSynthesizer(
    private val holder: TtsHolder,
    private val language: String,
    private val text: String
) {
    suspend fun synthesize(): ByteArray {
        // A stored deferred is reused, so only the first call builds the engine and hands that
        // deferred to its init listener; later calls just await it.
        val textToSpeech = (holder.readyCallback ?: CompletableDeferred<TextToSpeech>().also {
            holder.readyCallback = it
            holder.tts = TextToSpeech(holder.context.applicationContext, TtsInitListener(holder, it))
        }).await()
        val languageResult = textToSpeech.setLanguage(Locale.forLanguageTag(language))
        // LANG_AVAILABLE is 0, so only the negative results fail here: LANG_MISSING_DATA (-1) and
        // LANG_NOT_SUPPORTED (-2).
        if (languageResult < TextToSpeech.LANG_AVAILABLE) {
            DiagnosticLog.logFields("speech", "language_requested", language)
            DiagnosticLog.logFields("speech", "engine_selected", textToSpeech.defaultEngine)
            DiagnosticLog.logCode("speech", "language_unavailable", languageResult)
            val code = if (languageResult == TextToSpeech.LANG_MISSING_DATA) {
                "SPEECH_LANGUAGE_MISSING"
            } else {
                "SPEECH_LANGUAGE_UNSUPPORTED"
            }
            throw SpeechException(message = code, localizationKey = code)
        }
        holder.stop()
        val utteranceId = UUID.randomUUID().toString()
        // The id is stored so the cancellation handler below can tell whether this utterance is
        // still the current one.
        holder.currentUtteranceId = utteranceId
        val outputFile = File.createTempFile("system-speech-", ".wav", holder.context.cacheDir)
        textToSpeech.setOnUtteranceProgressListener(TtsProgressListener(holder))
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                holder.pendingResult = continuation
                continuation.invokeOnCancellation {
                    // When a newer call has replaced the id, stopping here would cut off that
                    // newer utterance instead.
                    if (holder.currentUtteranceId == utteranceId) textToSpeech.stop()
                }
                val result = textToSpeech.synthesizeToFile(text, null, outputFile, utteranceId)
                // ERROR means the request was rejected outright, so no progress callback will come
                // and the wait has to end here.
                if (result == TextToSpeech.ERROR) {
                    DiagnosticLog.logCode("speech", "synthesis_rejected", result)
                    // Clearing the slot keeps a later callback from resuming this already-failed
                    // continuation.
                    holder.pendingResult = null
                    if (continuation.isActive) {
                        continuation.resumeWithException(
                            SpeechException(
                                message = "SPEECH_SYNTHESIS_FAILED",
                                localizationKey = "speech_synthesis_failed"
                            )
                        )
                    }
                }
            }
            return withContext(Dispatchers.IO) { outputFile.readBytes() }
        } finally {
            // Deletion runs after success, failure and cancellation alike, so temporary files
            // never pile up in the cache directory.
            outputFile.delete()
        }
    }
}
