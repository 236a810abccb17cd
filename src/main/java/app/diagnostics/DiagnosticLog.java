/*
 * Turns each diagnostic call into a JSON object of named pairs, writes a one-line summary to
 * logcat under the WelraNiaDiag tag for most stages, and forwards the area, stage and payload to
 * DiagnosticLog2 for recording. Errors get a fixed set of fields drawn from ApiException,
 * ChapterTrack and the first MediaException in the cause chain, and the HTTP status sets their log
 * level. Media-request events pass through a shared, lock-guarded map that suppresses repeats of
 * one event key within 30 seconds and is capped at 64 keys. The short overloads at the end only
 * rename these paths.
 */
package app.diagnostics;

import android.os.SystemClock;
import android.util.Log;

import app.api.JsonUtils;
import app.http.call.ApiException;

import app.offline.LazyValueProvider;

import checks.Intrinsics;

import collections.ArrayUtils;
import collections.CollectionsKt;

import future.ConstantsMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.JsonElement;

import kotlin.Pair;

import lambdas.JoinTransformer;

import media.MediaException;

import player.ChapterTrack;

import sequences.Sequence;
import sequences.SequenceUtils;
import sequences.SequenceWrapper;
import sequences.TakeableSequence;

import spread.PairListBuilder;

import support.SqlArgs;

import textbuild.StringUtils;

public final class DiagnosticLog {
    private static final String TAG = "WelraNiaDiag";
    /**
     * Keys are the list [lane, operation, phase, stage], and each value is the elapsedRealtime of
     * the last logged report for that key. The field counters names this same map, so
     * synchronizing on either name takes the same lock.
     */
    public static final LinkedHashMap<List<String>, Long> lastReported = new LinkedHashMap<>();
    /**
     * Measured against SystemClock.elapsedRealtime, which keeps counting through sleep and ignores
     * wall-clock changes.
     */
    private static final long MEDIA_EVENT_DEDUPE_WINDOW_MS = 30000L; // ms
    /**
     * Once a put takes the map above this size, the single entry with the smallest timestamp is
     * removed, so the map settles back at 64 keys.
     */
    private static final int MEDIA_EVENT_DEDUPE_MAX = 64; // entries

    /**
     * The source pair comes first, then the caller's pairs in their given order, and the object
     * goes through logRaw, so it shares that method's logcat and recording behaviour.
     */
    public static void logFields(String area, String stage, String source, Pair... fields) {
        Intrinsics.checkParameter("fields", fields);
        PairListBuilder builder = new PairListBuilder(2);
        builder.add(new Pair<>("source", source));
        builder.addSpread(fields);
        ArrayList items = builder.items;
        logRaw(area, stage, JsonUtils.jsonObjectOf((Pair[]) items.toArray(new Pair[items.size()])));
    }

    /**
     * Every error that reaches the payload gets all thirteen fields, with null for any its type
     * does not supply. http, code, requestId, details and params come only from an ApiException,
     * mediaCode only from a ChapterTrack, and mediaHttp from the first MediaException found in the
     * error or its causes.
     */
    public static void logError(String area, String stage, Throwable error, String source, Long positionMs) {
        Intrinsics.checkParameter("stage", stage);
        Intrinsics.checkParameter("error", error);
        // Cancelled work is treated as normal control flow and leaves neither a logcat line nor a
        // record.
        if (error instanceof CancellationException) {
            return;
        }
        ApiException apiError = error instanceof ApiException ? (ApiException) error : null;
        ChapterTrack playbackError = error instanceof ChapterTrack ? (ChapterTrack) error : null;
        // walk the cause chain looking for a media HTTP failure
        Sequence causes = SequenceUtils.generate(error, new JoinTransformer(9));
        // The chain is consumed lazily, and only its MediaException entries are kept, in chain
        // order.
        Iterable iterable = SequenceUtils.asIterable(causes instanceof TakeableSequence ? ((TakeableSequence) causes).take() : new SequenceWrapper(causes));
        ArrayList list = new ArrayList<>();
        for (Object cause : iterable) {
            if (cause instanceof MediaException) {
                list.add(cause);
            }
        }
        MediaException mediaError = (MediaException) CollectionsKt.firstOrNull(list);
        // Only the immediate cause's class name is logged, while the search above looks at the
        // whole chain.
        Throwable cause = error.getCause();
        Integer httpStatus = apiError != null ? Integer.valueOf(apiError.status) : null;
        String code = apiError != null ? apiError.code : null;
        String requestId = apiError != null ? apiError.requestId : null;
        JsonElement details = apiError != null ? apiError.details : null;
        JsonElement params = apiError != null ? apiError.params : null;
        Integer mediaCode = playbackError != null ? Integer.valueOf(playbackError.errorCode) : null;
        Integer mediaHttp = mediaError != null ? Integer.valueOf(mediaError.responseCode) : null;
        Pair[] pairs = new Pair[]{
                new Pair<>("source", source),
                new Pair<>("positionMs", positionMs),
                new Pair<>("type", error.getClass().getName()),
                new Pair<>("message", error.getMessage()),
                new Pair<>("stack", SqlArgs.stackTraceToString(error)),
                new Pair<>("cause", cause != null ? cause.getClass().getName() : null),
                new Pair<>("http", httpStatus),
                new Pair<>("code", code),
                new Pair<>("requestId", requestId),
                new Pair<>("details", details),
                new Pair<>("params", params),
                new Pair<>("mediaCode", mediaCode),
                new Pair<>("mediaHttp", mediaHttp)
        };
        xo.w_2 payload = JsonUtils.jsonObjectOf(pairs);
        String simpleName = error.getClass().getSimpleName();
        String errorMessage = error.getMessage();
        String line = ConstantsMap.appendAndBuild(StringUtils.builderOf("area=", area, " stage=", stage, " type="), simpleName, " message=", errorMessage);
        // An API 404 therefore becomes a warning, while a 500, a 302 or any non-API error is
        // logged as an error.
        if (apiError != null) {
            int status = apiError.status;
            // client errors are expected often enough to be warnings only
            if (400 <= status && status < 500) {
                Log.w(TAG, line);
            } else {
                Log.e(TAG, line);
            }
        } else {
            Log.e(TAG, line);
        }
        DiagnosticLog2.record(area, stage, payload);
    }

    /**
     * Only bit 8 of the mask is read. With that bit set the source is dropped, so a mask of 9 logs
     * a null source while a mask of 1 keeps it; positionMs is null either way.
     */
    public static void logErrorWithDefaults(String area, String stage, Throwable error, String source, int defaultsMask) {
        logError(area, stage, error, (defaultsMask & 8) != 0 ? null : source, null);
    }

    public static void logMediaRequest(String stage, Pair... fields) {
        // Failed requests skip deduplication and are always logged; every other stage goes through
        // the window check.
        if (!stage.equals("failed")) {
            LinkedHashMap<List<String>, Long> reported = lastReported;
            synchronized (reported) {
                // The lane falls back to the resource field and then to an empty string, so events
                // without either field share one lane.
                String lane = findField("lane", fields);
                if (lane == null) {
                    lane = findField("resource", fields);
                    if (lane == null) {
                        lane = "";
                    }
                }
                String operation = findField("operation", fields);
                String operationKey = operation == null ? "" : operation;
                String phase = findField("phase", fields);
                // A missing operation or phase becomes an empty string, so it shares a key with an
                // explicit empty value.
                List key = ArrayUtils.listOf(new String[]{lane, operationKey, phase == null ? "" : phase, stage});
                long now = SystemClock.elapsedRealtime();
                // Example: a key last reported at 10 000 ms is suppressed at 35 000 ms, because 25
                // 000 < 30 000. It is logged again at 40 000 ms, which also resets its timestamp.
                Long last = reported.get(key);
                // the same event is reported at most once per window
                if (last != null && now - last < MEDIA_EVENT_DEDUPE_WINDOW_MS) {
                    return;
                }
                // Re-putting an existing key keeps its place in the LinkedHashMap's insertion
                // order, so the oldest timestamp can sit anywhere; eviction therefore scans every
                // entry instead of taking the first one.
                reported.put(key, now);
                if (reported.size() > MEDIA_EVENT_DEDUPE_MAX) {
                    // evict the entry reported longest ago
                    Iterator<Map.Entry<List<String>, Long>> iterator = reported.entrySet().iterator();
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    Map.Entry<List<String>, Long> oldest = iterator.next();
                    // Because the comparison is strict, among equal timestamps the earliest entry
                    // in iteration order is the one evicted.
                    if (iterator.hasNext()) {
                        long oldestTime = oldest.getValue();
                        do {
                            Map.Entry<List<String>, Long> entry = iterator.next();
                            long time = entry.getValue();
                            if (oldestTime > time) {
                                oldest = entry;
                                oldestTime = time;
                            }
                        } while (iterator.hasNext());
                    }
                    reported.remove(oldest.getKey());
                }
            }
        }
        logRaw("media_request", stage, JsonUtils.jsonObjectOf(Arrays.copyOf(fields, fields.length)));
    }

    /**
     * Returns the string form of the value of the first pair whose first element equals name. A
     * missing name and a null value both give null, and later duplicates are ignored.
     */
    public static final String findField(String name, Pair[] fields) {
        Pair found = null;
        for (Pair field : fields) {
            if (Intrinsics.areEqual(field.getFirst(), name)) {
                found = field;
                break;
            }
        }
        if (found != null) {
            Object value = found.getSecond();
            if (value != null) {
                return value.toString();
            }
        }
        return null;
    }

    /**
     * The task and run pairs come ahead of the caller's pairs, and the object is recorded under
     * offline / speech_source_failed through logRaw.
     */
    public static void logOfflineFailure(String taskId, String runId, Pair... fields) {
        Intrinsics.checkParameter("task", taskId);
        Intrinsics.checkParameter("run", runId);
        PairListBuilder builder = new PairListBuilder(3);
        builder.add(new Pair<>("task", taskId));
        builder.add(new Pair<>("run", runId));
        builder.addSpread(fields);
        ArrayList items = builder.items;
        logRaw("offline", "speech_source_failed", JsonUtils.jsonObjectOf((Pair[]) items.toArray(new Pair[items.size()])));
    }

    /**
     * The payload stays a raw string and is recorded through recordLazy inside a
     * LazyValueProvider. The response_error_body stage still skips logcat here, as it does in
     * logRaw.
     */
    public static void logResponsePayload(String area, String stage, String payload) {
        Intrinsics.checkParameter("payload", payload);
        if (!stage.equals("response_error_body")) {
            Log.i(TAG, StringUtils.builderOf("area=", area, " stage=", stage, " payload=").append(payload).toString());
        }
        DiagnosticLog2.recordLazy(area, stage, new LazyValueProvider(2, payload));
    }

    /**
     * Always logged as a warning; the recorded payload holds only the code, which may be null.
     */
    public static void logCode(String area, String stage, Integer code) {
        Log.w(TAG, StringUtils.builderOf("area=", area, " stage=", stage, " code=").append(code).toString());
        DiagnosticLog2.record(area, stage, JsonUtils.jsonObjectOf(new Pair<>("code", code)));
    }

    /**
     * Error response bodies stay out of logcat but are still recorded; every other stage is logged
     * at info level with the payload's string form.
     */
    public static void logRaw(String area, String stage, xo.w_2 payload) {
        if (!stage.equals("response_error_body")) {
            Log.i(TAG, StringUtils.builderOf("area=", area, " stage=", stage, " payload=").append(payload).toString());
        }
        DiagnosticLog2.record(area, stage, payload);
    }
    // The names callers of both builds use for this logger, each handing on to the method above
    // or to the recorder (DiagnosticLog2) that does the same thing.

    /** End of the UI-stall watch window that DiagnosticLog2.scheduleFlush opens (uptime ms). */
    public static volatile long quietUntilMillis;
    public static final LinkedHashMap<List<String>, Long> counters = lastReported;
    /** The characters a logged value may not keep (DiagnosticsLogger.sanitize replaces them). */
    public static final app.text2.LogTag UNSAFE_CHARS = new app.text2.LogTag("[^A-Za-z0-9_.:-]");
    public static final fk.l pattern = new fk.l(UNSAFE_CHARS.regex);
    public static final DiagnosticLog instance = new DiagnosticLog();

    /**
     * These overloads, and the error forms below, end in logError with any missing source or
     * positionMs passed as null.
     */
    public static void logError(String area, String stage, Throwable error) {
        logError(area, stage, error, null, null);
    }

    public static void logError(String area, String stage, Throwable error, String source) {
        logError(area, stage, error, source, null);
    }

    public static void error(String area, String stage, Throwable error, String source, Long positionMs) {
        logError(area, stage, error, source, positionMs);
    }

    public static void error(String area, String stage, Throwable error) {
        logError(area, stage, error, null, null);
    }

    public static void error(String area, String stage, Throwable error, String source) {
        logError(area, stage, error, source, null);
    }

    public static void logBridgeFailure(String area, String stage, Throwable error) {
        logError(area, stage, error, null, null);
    }

    /**
     * logStatusCode and report are plain aliases of logCode.
     */
    public static void logStatusCode(String area, String stage, Integer code) {
        logCode(area, stage, code);
    }

    public static void report(String area, String stage, Integer code) {
        logCode(area, stage, code);
    }

    /**
     * With no extra pairs, these forms log only the source pair, which is null in the two-argument
     * form.
     */
    public static void logEvent(String area, String stage, String source) {
        logFields(area, stage, source);
    }

    public static void logEvent(String area, String stage) {
        logFields(area, stage, null);
    }

    public static void annotate(String area, String stage, String source) {
        logFields(area, stage, source);
    }

    public static void log(String area, String stage, String source) {
        logFields(area, stage, source);
    }

    public static void record(String area, String stage, String source, Pair... fields) {
        logFields(area, stage, source, fields);
    }

    /**
     * Goes straight to recordLazy and skips the logcat line that logResponsePayload writes.
     */
    public static void record(String area, String stage, LazyValueProvider payload) {
        DiagnosticLog2.recordLazy(area, stage, payload);
    }

    /**
     * This overload uses recordMessage, while log, logLine and line below use DiagnosticLog2.log.
     */
    public static void record(String line) {
        DiagnosticLog2.recordMessage(line);
    }

    public static void log(String line) {
        DiagnosticLog2.log(line);
    }

    public static void logLine(String line) {
        DiagnosticLog2.log(line);
    }

    public static void line(String line) {
        DiagnosticLog2.log(line);
    }

    public static void trace(String event, Function0<kotlin.Unit> block) {
        DiagnosticLog2.trace(event, block);
    }

    public static void scheduleFlush() {
        DiagnosticLog2.scheduleFlush();
    }
}
