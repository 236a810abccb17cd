/*
 * Streams recorded audio as a WAV request body of unknown length: d writes a fixed 44-byte header,
 * then copies chunks from the session's audioQueue to the sink until an empty chunk arrives or the
 * session's cancelled flag is set. Timing stages for the first chunk and for the end of audio go
 * to the session's telemetry. c() always returns true and b() returns null.
 */
package app.api;

import app.diagnostics.TimingTrace;

import ap.g0;
import ap.s0_2;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.TimeUnit;

public final class WavRequestBody extends s0_2 {
    public final PronunciationAssessmentSession recorder;

    public WavRequestBody(PronunciationAssessmentSession pronunciationAssessmentSession) {
        this.recorder = pronunciationAssessmentSession;
    }

    @Override
    public final g0 b() {
        return null;
    }

    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public final void d(pp.i_2 sink) {
        try {
            TimingTrace pronunciationTimer = this.recorder.telemetry;
            jl.i_2.f("sink", sink);
            ap.o0_2 client = PronunciationAssessmentSession.httpClient;
            // 16 kHz mono 16-bit PCM header; the sizes are set to the maximum since the stream length is unknown.
            byte[] header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".getBytes(go.a_2.a)).putInt(-9).put("WAVEfmt ".getBytes(go.a_2.a)).putInt(16).putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16).put("data".getBytes(go.a_2.a)).putInt(-45).array();
            jl.i_2.e("access$waveHeader(...)", header);
            sink.write(header);
            boolean firstChunk = true;
            // cancelled is checked only between chunks, so setting it takes effect once the
            // current poll returns.
            while (!this.recorder.cancelled.get()) {
                // Each wait lasts at most 35 seconds; a null result means nothing arrived in that
                // time and becomes an IOException, while a zero-length chunk marks the normal end.
                byte[] chunk = (byte[]) this.recorder.audioQueue.poll(35L, TimeUnit.SECONDS);
                if (chunk == null) {
                    throw new IOException("Recording stream timed out");
                }
                if (chunk.length == 0) {
                    break;
                }
                sink.write(chunk);
                // Flushing after every chunk passes each chunk on before the next 35-second wait
                // begins.
                sink.flush();
                if (firstChunk) {
                    // The first-audio stage is logged once, right after the first chunk has been
                    // written and flushed.
                    pronunciationTimer.logStage("direct_first_audio");
                    firstChunk = false;
                }
            }
            pronunciationTimer.logStage("direct_audio_end");
        } catch (Throwable throwable) {
            // d declares no exceptions, so every failure, including the IOException above, is
            // rethrown unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
