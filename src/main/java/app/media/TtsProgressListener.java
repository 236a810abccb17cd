/*
 * Turns TextToSpeech utterance callbacks into resumption of the holder's waiting continuation.
 * Only callbacks whose id equals the holder's currentUtteranceId act, so events from earlier
 * utterances are ignored. Done resumes with Unit, errors resume with a SpeechException failure,
 * and the coded error variant also logs the code.
 */
package app.media;

import android.speech.tts.UtteranceProgressListener;

import java.util.LinkedHashMap;

import app.api.SpeechException;
import app.diagnostics.DiagnosticLog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

public final class TtsProgressListener extends UtteranceProgressListener {
    public final TtsHolder owner;

    public TtsProgressListener(TtsHolder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onDone(String utteranceId) {
        Intrinsics.checkNotNullParameter(utteranceId, "id");
        // String.equals with the callback id on the left; the id was checked non-null just above.
        if (utteranceId.equals(this.owner.currentUtteranceId)) {
            CancellableContinuation pending = this.owner.pendingResult;
            // The field is cleared before resuming, so a duplicate callback finds null and cannot
            // resume the same continuation twice.
            this.owner.pendingResult = null;
            if (pending != null && pending.isActive()) {
                pending.resumeWith(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final void onError(String utteranceId) {
        Intrinsics.checkNotNullParameter(utteranceId, "id");
        if (utteranceId.equals(this.owner.currentUtteranceId)) {
            CancellableContinuation pending = this.owner.pendingResult;
            this.owner.pendingResult = null;
            if (pending != null) {
                // An inactive continuation, for example one cancelled by TtsHolder.stop, is
                // skipped instead of being resumed.
                if (!pending.isActive()) {
                    pending = null;
                }
                if (pending != null) {
                    pending.resumeWith(ResultKt.createFailure(new SpeechException(0, "SPEECH_SYNTHESIS_FAILED", "speech_synthesis_failed", null, null, 56)));
                }
            }
        }
    }

    @Override
    public final void onStart(String utteranceId) {
        Intrinsics.checkNotNullParameter(utteranceId, "id");
    }

    @Override
    public final void onError(String utteranceId, int errorCode) {
        Intrinsics.checkNotNullParameter(utteranceId, "id");
        if (utteranceId.equals(this.owner.currentUtteranceId)) {
            LinkedHashMap logged = DiagnosticLog.lastReported;
            DiagnosticLog.logCode("speech", "synthesis_failed", errorCode);
        }
        // The unconditional delegate does its own id check, so errors for other utterances are
        // neither logged nor acted on.
        onError(utteranceId);
    }
}
