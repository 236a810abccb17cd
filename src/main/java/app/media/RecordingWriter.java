/*
 * Runs one of two blocking jobs as a coroutine body, selected by label. Label 0 records microphone
 * PCM through AudioRecord while the ScreenRecorder's sessionId still equals key, streaming each
 * chunk and an RMS level to callbacks, then wraps the bytes in a WAV header and returns a
 * Recording. Label 1 copies an InputStream into a FileOutputStream and reports progress through a
 * PendingCallback. create rebuilds a fresh instance with the same fields for each start, and
 * invoke runs it. The same untyped fields are cast differently per label, so the constructor used
 * fixes how they are read.
 */
package app.media;

import android.media.AudioRecord;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Arrays;

import app.flow.StateHolder;
import app.functions.PendingAction;
import app.functions.PendingCallback;
import app.measurement.PronunciationTimer;
import app.recorder.ScreenRecorder;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class RecordingWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 for the recording job and 1 for the stream copy; every switch in this class branches on
     * it, and any value other than 0 takes the copy path.
     */
    public final int label;
    public final Object source;
    public final String key;
    /**
     * The recording path multiplies this by 32, the PCM bytes per millisecond at 32000 bytes per
     * second, so there it acts as a millisecond limit. The copy path passes it unchanged to the
     * progress callback.
     */
    public final long maxDurationSec;
    public final Object callback;
    /**
     * Level callback (Function1) for label 0, elapsed-time source (PendingAction) for label 1.
     */
    public final Object levelOrSink;
    public final Object listener;

    /**
     * Recording job: callback receives each raw chunk, levelOrSink the current level, and
     * listener, which may be null, gets stage logs.
     */
    public RecordingWriter(ScreenRecorder recorder, String key, long maxDurationSec, Function1 callback, Function1 levelOrSink, PronunciationTimer listener, Continuation completion) {
        super(2, completion);
        this.label = 0;
        this.source = recorder;
        this.key = key;
        this.maxDurationSec = maxDurationSec;
        this.callback = callback;
        this.levelOrSink = levelOrSink;
        this.listener = listener;
    }

    /**
     * Copy job: source is read, callback is written to, levelOrSink supplies a clock, and listener
     * gets (key, bytesWritten, maxDurationSec) progress calls.
     */
    public RecordingWriter(InputStream source, FileOutputStream callback, PendingAction levelOrSink, PendingCallback listener, String key, long maxDurationSec, Continuation completion) {
        super(2, completion);
        this.label = 1;
        this.source = source;
        this.callback = callback;
        this.levelOrSink = levelOrSink;
        this.listener = listener;
        this.key = key;
        this.maxDurationSec = maxDurationSec;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation builds a new instance through create, so this template object's state is
        // never run directly.
        int state = this.label;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        switch (state) {
            case 0:
                return ((RecordingWriter) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
            default:
                // The copy job's result is discarded and Unit returned; only the recording path
                // hands its Recording back to the caller.
                RecordingWriter writer = (RecordingWriter) create(coroutineScope, completion);
                Unit unit = Unit.INSTANCE;
                writer.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies every field into a new instance with the completion continuation, casting back to
        // the types the matching constructor expects.
        switch (this.label) {
            case 0:
                ScreenRecorder recorder = (ScreenRecorder) this.source;
                Function1 onChunk = (Function1) this.callback;
                Function1 onLevel = (Function1) this.levelOrSink;
                PronunciationTimer timer = (PronunciationTimer) this.listener;
                return new RecordingWriter(recorder, this.key, this.maxDurationSec, onChunk, onLevel, timer, completion);
            default:
                return new RecordingWriter((InputStream) this.source, (FileOutputStream) this.callback, (PendingAction) this.levelOrSink, (PendingCallback) this.listener, this.key, this.maxDurationSec, completion);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.label) {
                case 0:
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // 16 kHz, mono, 16-bit PCM. The same format is assumed by the RMS decoding and
                    // by the WAV header below.
                    int minBufferSize = AudioRecord.getMinBufferSize(16000, 16, 2);
                    // A floor of 3200 bytes is 100 ms of audio at 32000 bytes per second, used
                    // both as the buffer size and as the largest single read.
                    if (minBufferSize < 3200) {
                        minBufferSize = 3200;
                    }
                    AudioRecord record = new AudioRecord(1, 16000, 16, 2, minBufferSize);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    byte[] bs = new byte[minBufferSize];
                    try {
                        // 1 is AudioRecord.STATE_INITIALIZED. A device that fails to initialize
                        // throws here, and the finally block still releases it.
                        if (record.getState() != 1) {
                            throw new IllegalStateException("\u5f55\u97f3\u8bbe\u5907\u4e0d\u53ef\u7528");
                        }
                        // If the session was replaced before this point, recording never starts
                        // and the loop below does not run, giving an empty recording.
                        if (Intrinsics.areEqual((String) ((ScreenRecorder) this.source).sessionId, this.key)) {
                            record.startRecording();
                        }
                        // Rechecked on every pass, so changing sessionId from elsewhere ends
                        // capture after the current read.
                        while (Intrinsics.areEqual((String) ((ScreenRecorder) this.source).sessionId, this.key)) {
                            CoroutineContext context = getContext();
                            Intrinsics.checkNotNull(context);
                            Job job = (Job) context.get(Job.Key);
                            // A missing Job lets the loop continue. A cancelled or completed Job
                            // stops it cleanly, without throwing, and still yields the audio
                            // captured so far.
                            if (job != null ? !job.isActive() : false) {
                                break;
                            }
                            long size = stream.size();
                            // Example: a limit of 5000 gives 160000 bytes, which the durationMs
                            // formula below turns back into 5000.
                            long maxBytes = this.maxDurationSec * 32;
                            if (size >= maxBytes) {
                                break;
                            }
                            // Caps the last read at the bytes still allowed, so the stream never
                            // exceeds maxBytes. The difference is positive because size < maxBytes
                            // was just checked.
                            int length = (int) Math.min(minBufferSize, maxBytes - stream.size());
                            int read = record.read(bs, 0, length);
                            // A zero or negative return, which AudioRecord uses for errors, aborts
                            // the recording with an IllegalStateException after the finally
                            // cleanup.
                            if (read <= 0) {
                                throw new IllegalStateException("\u5f55\u97f3\u8bfb\u53d6\u5931\u8d25");
                            }
                            stream.write(bs, 0, read);
                            Function1 onChunk = (Function1) this.callback;
                            // A copy is passed because bs is overwritten by the next read and the
                            // callback may keep the array.
                            byte[] chunk = Arrays.copyOf(bs, read);
                            Intrinsics.checkNotNullExpressionValue(chunk, "copyOf(...)");
                            onChunk.invoke(chunk);
                            // RMS level of the 16-bit little-endian samples in this chunk
                            IntProgression range = RangesKt.step(RangesKt.until(0, read - 1), 2);
                            int first = range.getFirst();
                            int last = range.getLast();
                            int step = range.getStep();
                            double sumSquares = 0.0;
                            if (step > 0) {
                                if (first <= last) {
                                    int i = first;
                                    while (true) {
                                        // Little-endian: low byte masked unsigned, high byte
                                        // shifted and kept signed by the short cast. Bytes 0x00,
                                        // 0x40 give 16384, which scales to 0.5 and adds 0.25. An
                                        // odd trailing byte is skipped because the range stops at
                                        // read-1.
                                        double sample = (short) (bs[i] & 255 | bs[i + 1] << 8) / 32768.0;
                                        sumSquares += sample * sample;
                                        if (i == last) {
                                            break;
                                        }
                                        i += step;
                                    }
                                }
                            } else if (step < 0 && last <= first) {
                                int i2 = first;
                                while (true) {
                                    double sample2 = (short) (bs[i2] & 255 | bs[i2 + 1] << 8) / 32768.0;
                                    sumSquares += sample2 * sample2;
                                    if (i2 == last) {
                                        break;
                                    }
                                    i2 += step;
                                }
                            }
                            StateHolder stateHolder = (StateHolder) ((ScreenRecorder) this.source).handler;
                            // Clamped to 1 so a one-byte read divides by 1 and gives level 0
                            // instead of dividing by zero. One sample of 0.5 gives an rms of 0.5.
                            int sampleCount = read / 2;
                            if (sampleCount < 1) {
                                sampleCount = 1;
                            }
                            float rms = (float) Math.sqrt(sumSquares / sampleCount);
                            Float level = new Float(rms);
                            stateHolder.getClass();
                            // The level is stored in the recorder's state holder first, and the
                            // callback then receives the value read back from that holder.
                            stateHolder.setValue(null, level);
                            ((Function1) this.levelOrSink).invoke(((StateHolder) ((ScreenRecorder) this.source).handler).getValue());
                        }
                    } finally {
                        // Clears sessionId only if it still matches, so a newer session started
                        // meanwhile is not wiped out.
                        if (Intrinsics.areEqual((String) ((ScreenRecorder) this.source).sessionId, this.key)) {
                            ((ScreenRecorder) this.source).sessionId = null;
                        }
                        // 3 is AudioRecord.RECORDSTATE_RECORDING; stop is skipped when recording
                        // never started, and release always runs.
                        if (record.getRecordingState() == 3) {
                            record.stop();
                        }
                        record.release();
                        StateHolder stateHolder = (StateHolder) ((ScreenRecorder) this.source).handler;
                        Float zeroLevel = new Float(0.0f);
                        stateHolder.getClass();
                        // Both the state holder and the level callback are reset to 0 on every
                        // exit, normal or exceptional.
                        stateHolder.setValue(null, zeroLevel);
                        ((Function1) this.levelOrSink).invoke(new Float(0.0f));
                        PronunciationTimer timer = (PronunciationTimer) this.listener;
                        if (timer != null) {
                            timer.logStage("recorder_stopped");
                        }
                    }
                    byte[] pcm = stream.toByteArray();
                    // 44-byte WAV header for 16 kHz mono 16-bit PCM
                    ByteBuffer buffer = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
                    Charset charset = Charsets.UTF_8;
                    byte[] riff = "RIFF".getBytes(charset);
                    Intrinsics.checkNotNullExpressionValue(riff, "getBytes(...)");
                    buffer.put(riff);
                    // The RIFF chunk size counts everything after its first 8 bytes: 36 header
                    // bytes plus the data. For 32000 PCM bytes it is 32036.
                    buffer.putInt(pcm.length + 36);
                    byte[] wave = "WAVEfmt ".getBytes(charset);
                    Intrinsics.checkNotNullExpressionValue(wave, "getBytes(...)");
                    buffer.put(wave);
                    // fmt chunk: size 16, format 1 (PCM), 1 channel, 16000 Hz sample rate.
                    buffer.putInt(16);
                    buffer.putShort((short) 1);
                    buffer.putShort((short) 1);
                    buffer.putInt(16000);
                    // Byte rate is 16000 × 2 = 32000, block align 2, and 16 bits per sample,
                    // matching the capture format.
                    buffer.putInt(32000);
                    buffer.putShort((short) 2);
                    buffer.putShort((short) 16);
                    byte[] data = "data".getBytes(charset);
                    Intrinsics.checkNotNullExpressionValue(data, "getBytes(...)");
                    buffer.put(data);
                    buffer.putInt(pcm.length);
                    byte[] header = buffer.array();
                    Intrinsics.checkNotNull(header);
                    int headerLength = header.length;
                    int pcmLength = pcm.length;
                    // Header and PCM are joined into one array. One second of audio is 32000 PCM
                    // bytes, giving a 32044-byte WAV.
                    byte[] wav = Arrays.copyOf(header, headerLength + pcmLength);
                    System.arraycopy(pcm, 0, wav, headerLength, pcmLength);
                    Intrinsics.checkNotNull(wav);
                    // Bytes divided by 32000 per second, in ms. 32000 bytes give 1000, and integer
                    // division drops any partial millisecond.
                    long durationMs = (pcm.length * 1000L) / 32000;
                    Recording recording = new Recording(durationMs, wav);
                    PronunciationTimer timer2 = (PronunciationTimer) this.listener;
                    if (timer2 != null) {
                        Pair[] pairs = new Pair[2];
                        int wavLength = wav.length;
                        Integer audioBytes = new Integer(wavLength);
                        pairs[0] = new Pair<>("audioBytes", audioBytes);
                        Long recordingMs = new Long(durationMs);
                        pairs[1] = new Pair<>("recordingMs", recordingMs);
                        // Logged only when a timer was supplied; audioBytes includes the 44 header
                        // bytes.
                        timer2.logStage("wav_ready", pairs);
                    }
                    return recording;
                default:
                    // The limit is passed through untouched as the third progress argument; the
                    // copy itself does not stop at it.
                    long limitMs = this.maxDurationSec;
                    String streamKey = this.key;
                    PendingCallback pending = (PendingCallback) this.listener;
                    CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Copies in 8192-byte blocks until read returns -1. A stream that never
                    // reaches end of stream keeps the loop running until cancelled.
                    byte[] chunk2 = new byte[8192];
                    long written = 0;
                    long lastReported = 0;
                    // Progress is reported once the supplied clock has advanced by at least 100
                    while (true) {
                        int read2 = ((InputStream) this.source).read(chunk2);
                        if (read2 == -1) {
                            break;
                        }
                        CoroutineContext context2 = getContext();
                        Intrinsics.checkNotNull(context2);
                        // Throws CancellationException once the job is cancelled, after a read and
                        // before that block is written.
                        JobKt.ensureActive(context2);
                        ((FileOutputStream) this.callback).write(chunk2, 0, read2);
                        written += read2;
                        // lastReported starts at 0, so the first report waits for a clock value of
                        // at least 100. With readings 40, 90 and 130, the only report is at 130,
                        // and the next needs 230 or more.
                        long elapsed = ((Number) ((PendingAction) this.levelOrSink).invoke()).longValue();
                        if (elapsed - lastReported >= 100) {
                            pending.invoke(streamKey, new Long(written), new Long(limitMs));
                            lastReported = elapsed;
                        }
                    }
                    // A final report always follows end of stream, so the full byte count is
                    // delivered even when the last interval was under 100.
                    pending.invoke(streamKey, new Long(written), new Long(limitMs));
                    return Unit.INSTANCE;
            }
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    /**
     * The erased generic cast lets any Throwable, checked or not, propagate unchanged without
     * being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
