/*
 * Logs timing for one traced operation as JSON lines to the Android log under the SampleAppScore
 * tag. The constructor records one start time on the monotonic elapsed clock. Each logStage call
 * reports the time since that start and the time since the previous logged stage. That stage then
 * becomes the baseline, so stageMs is the gap between consecutive calls. Caller-supplied pairs are
 * merged into the same JSON object.
 */
package app.diagnostics;

import android.os.SystemClock;
import android.util.Log;

import kotlin.Pair;

import org.json.JSONObject;

import jh.i_2;

public final class TimingTrace {
    public final String layer;
    public long stageStartedAt;
    public final long startedAt;
    public final String traceId;
    public String lastStage = "start";

    public TimingTrace(String traceId, String layer) {
        i_2.f("traceId", traceId);
        this.traceId = traceId;
        this.layer = layer;
        long now = SystemClock.elapsedRealtime();
        this.startedAt = now;
        this.stageStartedAt = now;
    }

    /**
     * Synchronized so that the reported stageMs and the updates to stageStartedAt and lastStage
     * stay consistent when several threads log to one trace.
     */
    public final synchronized void logStage(String stage, Pair... fields) {
        try {
            long now = SystemClock.elapsedRealtime();
            // The at field is wall-clock time, so entries can be lined up with other logs.
            // Durations use elapsedRealtime, so a change to the device clock cannot skew them.
            JSONObject put = new JSONObject().put("event", "pronunciation_timing").put("traceId", this.traceId).put("layer", this.layer).put("stage", stage).put("at", System.currentTimeMillis()).put("elapsedMs", now - this.startedAt).put("stageMs", now - this.stageStartedAt).put("previousStage", this.lastStage);
            for (Pair pair : fields) {
                // Keys must be Strings or the cast fails. A key equal to a built-in field, such as
                // stage, replaces that field's value in the logged object.
                put.put((String) pair.getFirst(), pair.getSecond());
            }
            Log.i("SampleAppScore", put.toString());
            this.stageStartedAt = now;
            this.lastStage = stage;
        } catch (Throwable thrown) {
            // JSONObject.put declares the checked JSONException, which is rethrown unchanged
            // instead of wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
