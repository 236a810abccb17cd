/*
 * Coroutine body with two modes, chosen by the constructor that built it. Mode 0 records 16 kHz
 * mono 16-bit PCM into memory and returns it as a WAV Recording; mode 1 copies an input stream to
 * a file with throttled progress reports. Recording continues while the session's recordingId
 * still equals this job's id, the coroutine's Job is active and the byte limit derived from
 * maxDurationMs is not reached. Each chunk goes to onChunk, and its RMS level goes to the
 * session's level flow and onLevel. On exit the recorder is released and the level is reset to
 * zero.
 */
package app.media;

import android.media.AudioRecord;

import ah.SuspendLambda;
import app.diagnostics.TimingTrace;
import app.dispatch.RecordingSession;
import ik.Job;
import jh.Intrinsics;
import ug.Unit;
import yg.Continuation;
import yg.CoroutineContext;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Arrays;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Suspend body with two modes: 0 records microphone audio into a WAV, 1 copies a stream to a file
 * while reporting progress.
 */
public final class RecordAudioJob extends SuspendLambda implements Function2 {
    /**
     * 0 for recording, 1 for copying; create keeps it by calling the constructor for the same
     * mode.
     */
    public final int mode;
    public final Object source;
    public final String id;
    public final long limit;
    /**
     * Fields change meaning per mode: source is the session or the input stream, sink is onChunk
     * or the output file, callback is onLevel or the function giving the time value, and listener
     * is the event sink or the progress updater.
     */
    public final Object sink;
    public final ug.d_2 callback;
    public final Object listener;

    public RecordAudioJob(RecordingSession session, String recordingId, long maxDurationMs, Function1 onChunk,
            Function1 onLevel, TimingTrace eventSink, Continuation continuation) {
        // The 2 passed to SuspendLambda is the arity of the two-argument invoke.
        super(2, continuation);
        mode = 0;
        source = session;
        id = recordingId;
        limit = maxDurationMs;
        sink = onChunk;
        callback = onLevel;
        listener = eventSink;
    }

    public RecordAudioJob(InputStream input, FileOutputStream output, ih.a onProgress, ih.b_2 onProgressUpdate,
            String requestId, long totalBytes, Continuation continuation) {
        super(2, continuation);
        mode = 1;
        source = input;
        sink = output;
        callback = onProgress;
        listener = onProgressUpdate;
        id = requestId;
        limit = totalBytes;
    }

    /**
     * Each call builds a new job through create and runs it; mode 0 returns what invokeSuspend
     * returns, while mode 1 drops that value and returns Unit.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        int mode = this.mode;
        Continuation completion = (Continuation) continuation;
        switch (mode) {
            case 0:
                return ((RecordAudioJob) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            default:
                {
                    RecordAudioJob job = (RecordAudioJob) create(scope, completion);
                    Unit unit = Unit.INSTANCE;
                    job.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    /**
     * Copies this job's captured values into a new instance tied to completion; value itself is
     * not kept.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.mode) {
            case 0:
                {
                    RecordingSession session = (RecordingSession) this.source;
                    Function1 onChunk = (Function1) this.sink;
                    Function1 onLevel = (Function1) this.callback;
                    TimingTrace eventSink = (TimingTrace) this.listener;
                    return new RecordAudioJob(session, id, limit, onChunk, onLevel, eventSink, completion);
                }
            default:
                return new RecordAudioJob((InputStream) this.source, (FileOutputStream) this.sink,
                        (ih.a) this.callback, (ih.b_2) this.listener, id, limit, completion);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.mode) {
                case 0:
                    {
                        zf.y_2.j0(result);
                        // Channel config 16 is mono input and encoding 2 is 16-bit PCM. A minimum
                        // of 3200 bytes, 100 ms at 32 bytes per millisecond, is enforced, which
                        // also replaces a negative error code from getMinBufferSize.
                        int bufferSize = AudioRecord.getMinBufferSize(16000, 16, 2);
                        if (bufferSize < 3200) {
                            bufferSize = 3200;
                        }
                        // Audio source 1 is the microphone.
                        AudioRecord recorder = new AudioRecord(1, 16000, 16, 2, bufferSize);
                        ByteArrayOutputStream output = new ByteArrayOutputStream();
                        byte[] buffer = new byte[bufferSize];
                        RecordingSession session = (RecordingSession) source;
                        try {
                            // The check is inside try, so the finally block still releases a
                            // recorder that failed to initialize.
                            if (recorder.getState() != 1) {
                                throw new IllegalStateException("\u5f55\u97f3\u8bbe\u5907\u4e0d\u53ef\u7528");
                            }
                            // If the session has already moved to another id, recording never
                            // starts, the loop below exits at once and the result is a WAV with no
                            // samples.
                            if (Intrinsics.areEqual((String) session.recordingId, this.id)) {
                                recorder.startRecording();
                            }
                            while (Intrinsics.areEqual((String) session.recordingId, this.id)) {
                                CoroutineContext context = this.l_2;
                                Job job = (Job) context.P(ik.v_2.l);
                                // With no Job in the context, this stop condition is skipped.
                                if (job != null ? !job.isActive() : false) {
                                    break;
                                }
                                long recorded = output.size();
                                // 16 kHz mono 16-bit PCM is 32 bytes per millisecond.
                                long maxBytes = this.limit * 32;
                                // A limit of 60000 ms gives 1,920,000 bytes; each read asks for at
                                // most the bytes still allowed, so the total cannot pass the
                                // limit.
                                if (recorded >= maxBytes) {
                                    break;
                                }
                                int read = recorder.read(buffer, 0, (int) Math.min(bufferSize, maxBytes - output.size()));
                                // A result of zero or below, which AudioRecord uses for errors,
                                // ends recording with an exception.
                                if (read <= 0) {
                                    throw new IllegalStateException("\u5f55\u97f3\u8bfb\u53d6\u5931\u8d25");
                                }
                                output.write(buffer, 0, read);
                                Function1 onChunk = (Function1) this.sink;
                                // onChunk gets a copy trimmed to the bytes read, because buffer is
                                // reused by the next read.
                                byte[] chunk = Arrays.copyOf(buffer, read);
                                onChunk.invoke(chunk);
                                ph.a samples = a5.v_2.T(a5.v_2.U(0, read - 1), 2);
                                int index = samples.k;
                                int last = samples.l;
                                int step = samples.m;
                                double sum = 0.0;
                                if (step > 0 && index <= last || step < 0 && last <= index) {
                                    while (true) {
                                        // Bytes at index and index + 1 form one sample, low byte
                                        // first; the low byte is masked, the high byte shifted,
                                        // and the result cast to short, so 0x00 then 0x80 gives
                                        // -32768 and a value of -1.0.
                                        double normalized = (short) (buffer[index] & 0xff | buffer[index + 1] << 8) / 32768.0;
                                        sum += normalized * normalized;
                                        if (index == last) {
                                            break;
                                        }
                                        index += step;
                                    }
                                }
                                // onLevel receives the flow's value read back with g after the
                                // update.
                                lk.h0_2 levelFlow = (lk.h0_2) session.levelFlow;
                                // The level is the root mean square over read / 2 samples, with
                                // the count kept at least 1. Two samples of 0.5 and -0.5 give a
                                // sum of 0.5, divided by 2 gives 0.25, and the square root gives
                                // 0.5.
                                int sampleCount = read / 2;
                                if (sampleCount < 1) {
                                    sampleCount = 1;
                                }
                                float level = (float) Math.sqrt(sum / sampleCount);
                                Float boxedLevel = new Float(level);
                                levelFlow.i(null, boxedLevel);
                                ((Function1) callback).invoke(((lk.h0_2) session.levelFlow).g());
                            }
                        } finally {
                            // The id is cleared only if it still belongs to this recording, so a
                            // newer recording's id is left alone.
                            if (Intrinsics.areEqual((String) session.recordingId, this.id)) {
                                session.recordingId = null;
                            }
                            // Recording state 3 means recording; stop is skipped when
                            // startRecording never ran.
                            if (recorder.getRecordingState() == 3) {
                                recorder.stop();
                            }
                            recorder.release();
                            // The zero level is published both to the flow and to onLevel, even
                            // when recording ended with an exception.
                            lk.h0_2 levelFlow = (lk.h0_2) session.levelFlow;
                            Float silence = new Float(0.0F);
                            levelFlow.i(null, silence);
                            ((Function1) callback).invoke(new Float(0.0F));
                            TimingTrace eventSink = (TimingTrace) this.listener;
                            if (eventSink != null) {
                                eventSink.logStage("recorder_stopped");
                            }
                        }
                        // Reached only after a normal exit from the loop; an exception skips
                        // building the WAV.
                        byte[] pcm = output.toByteArray();
                        // 44-byte WAV header for 16 kHz mono 16-bit PCM.
                        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
                        Charset charset = fk.a.a;
                        byte[] riff = "RIFF".getBytes(charset);
                        header.put(riff);
                        // The RIFF size is the file length minus 8: the other 36 header bytes plus
                        // the PCM data, so 32000 PCM bytes give 32036.
                        header.putInt(pcm.length + 36);
                        byte[] waveFmt = "WAVEfmt ".getBytes(charset);
                        header.put(waveFmt);
                        // fmt chunk: chunk size 16, format 1 for PCM, 1 channel, 16000 Hz, byte
                        // rate 32000 (16000 × 2), block align 2, 16 bits per sample.
                        header.putInt(16);
                        header.putShort((short) 1);
                        header.putShort((short) 1);
                        header.putInt(16000);
                        header.putInt(32000);
                        header.putShort((short) 2);
                        header.putShort((short) 16);
                        byte[] dataTag = "data".getBytes(charset);
                        header.put(dataTag);
                        header.putInt(pcm.length);
                        byte[] headerBytes = header.array();
                        int headerLength = headerBytes.length;
                        int pcmLength = pcm.length;
                        // copyOf extends the header array with zeros to the full length, and
                        // arraycopy then fills that tail with the PCM bytes.
                        byte[] wav = Arrays.copyOf(headerBytes, headerLength + pcmLength);
                        System.arraycopy(pcm, 0, wav, headerLength, pcmLength);
                        // Duration comes from the byte rate: 48000 PCM bytes give 1500 ms, and
                        // integer division drops any partial millisecond.
                        long durationMs = pcm.length * 1000L / 32000;
                        Recording recording = new Recording(durationMs, wav);
                        TimingTrace eventSink = (TimingTrace) this.listener;
                        if (eventSink != null) {
                            Pair[] pairs = new Pair[2];
                            // audioBytes counts the whole WAV, including the 44-byte header.
                            int wavLength = wav.length;
                            Integer audioBytes = new Integer(wavLength);
                            pairs[0] = new Pair<>("audioBytes", audioBytes);
                            Long recordingMs = new Long(durationMs);
                            pairs[1] = new Pair<>("recordingMs", recordingMs);
                            eventSink.logStage("wav_ready", pairs);
                        }
                        return recording;
                    }
                default:
                    {
                        long totalBytes = this.limit;
                        String requestId = this.id;
                        ih.b_2 onProgressUpdate = (ih.b_2) this.listener;
                        zf.y_2.j0(result);
                        // Copies in 8192-byte chunks until read returns -1, adding each chunk's
                        // size to the running total.
                        byte[] buffer = new byte[8192];
                        long totalRead = 0L;
                        long lastReportedTime = 0L;
                        while (true) {
                            int read = ((InputStream) source).read(buffer);
                            if (read == -1) {
                                break;
                            }
                            CoroutineContext context = this.l_2;
                            ik.z_2.m(context);
                            ((FileOutputStream) this.sink).write(buffer, 0, read);
                            totalRead += (long) read;
                            // Progress is reported at most once per 100 units of the clock value.
                            long now = ((Number) ((ih.a) callback).invoke()).longValue();
                            // lastReportedTime starts at 0, so time values 50, 120, 180 and 230
                            // report at 120 and 230 only.
                            if (now - lastReportedTime < 100L) {
                                continue;
                            }
                            onProgressUpdate.g(requestId, new Long(totalRead), new Long(totalBytes));
                            lastReportedTime = now;
                        }
                        // After the end of the stream, a final report delivers the full total,
                        // even if the last chunk's report was throttled.
                        onProgressUpdate.g(requestId, new Long(totalRead), new Long(totalBytes));
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked exceptions included, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
