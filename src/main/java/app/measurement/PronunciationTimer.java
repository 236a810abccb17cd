/*
 * Measures the stages of a pronunciation request and rebuilds the timer from saved state. A timing
 * instance (kind 1) starts both clocks at the current elapsed realtime. Each logStage call writes
 * one JSON line to the Android log with total and per-stage durations, and sends selected stages
 * to DiagnosticLog. It then moves the stage markers forward. A state instance (kind 0) holds a
 * params Bundle and round-trips through EventParcel via fromState and toState. logStage expects
 * previousStage to be a String, while toState and the kind 0 toString expect a Bundle.
 */
package app.measurement;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import app.diagnostics.DiagnosticLog;
import kotlin.Pair;
import app.offline.LazyValueProvider;
import org.json.JSONObject;
import strings.StringConcat;
import text.SqlBuilder;

public final class PronunciationTimer {
    public final int kind;
    public final String layer;
    // Holds the previous stage name for timing instances and the params bundle for state instances
    public Object previousStage;
    public final long startMs;
    public long lastStageMs;
    public final String traceId;

    public PronunciationTimer(
            long startMs,
            long lastStageMs,
            Bundle params,
            String traceId,
            String layer) {
        // Kind 0 tells toString to print origin, name and params instead of the default form.
        this.kind = 0;
        this.traceId = traceId;
        this.layer = layer;
        this.previousStage = params;
        this.startMs = startMs;
        this.lastStageMs = lastStageMs;
    }

    public PronunciationTimer(
            String str,
            String str2) {
        this.kind = 1;
        jl.i_2.f("traceId", str);
        this.traceId = str;
        this.layer = str2;
        // Both markers start equal, so the first stage's stageMs equals its elapsedMs.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        this.startMs = elapsedRealtime;
        this.lastStageMs = elapsedRealtime;
        this.previousStage = "start";
    }

    public static PronunciationTimer fromState(EventParcel eventParcel) {
        return new PronunciationTimer(
                eventParcel.startMs,
                eventParcel.lastStageMs,
                eventParcel.params.toBundle(),
                eventParcel.traceId,
                eventParcel.layer);
    }

    public synchronized void logStage(
            String str,
            Pair... pairArr) {
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // With startMs 1000 and lastStageMs 1000, a stage at 1250 gives elapsedMs 250 and
            // stageMs 250. A next stage at 1400 gives 400 and 150.
            JSONObject jSONObject = new JSONObject()
                    .put("event", "pronunciation_timing")
                    .put("traceId", this.traceId)
                    .put("layer", this.layer)
                    .put("stage", str)
                    .put("at", System.currentTimeMillis())
                    .put("elapsedMs", elapsedRealtime - this.startMs)
                    .put("stageMs", elapsedRealtime - this.lastStageMs)
                    .put("previousStage", (String) this.previousStage);
            for (Pair pair : pairArr) {
                jSONObject.put((String) pair.getFirst(), pair.getSecond());
            }
            Log.i(
                    "WelraNiaScore",
                    jSONObject.toString());

            // Only stages that pass the go.l.a0 checks against "fail" or "result", or that equal
            // request_complete, are also recorded in the diagnostic log.
            if (go.l.a0(str, "fail") || str.equals("request_complete") || go.l.a0(str, "result")) {
                DiagnosticLog log = DiagnosticLog.instance;
                String string = jSONObject.toString();
                jl.i_2.e("toString(...)", string);
                LazyValueProvider payload = new LazyValueProvider(2, string);
                DiagnosticLog.record(
                        "pronunciation",
                        str,
                        payload);
            }

            // The markers advance only after logging succeeds. If put or logging throws, the next
            // stage still measures from the earlier one.
            this.lastStageMs = elapsedRealtime;
            this.previousStage = str;
        } catch (Throwable th) {
            // Rethrows the original throwable unchanged, so the checked JSONException can escape
            // without a throws clause.
            throw sneakyThrow(th);
        }
    }

    public EventParcel toState() {
        // The parcel gets a new Bundle copied from the held one, not the instance's own Bundle.
        return new EventParcel(
                this.traceId,
                new ParamBundle(new Bundle((Bundle) this.previousStage)),
                this.layer,
                this.startMs,
                this.lastStageMs);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                String bundle = ((Bundle) this.previousStage).toString();
                // The capacity covers 7 chars for "origin=", 6 for ",name=" and 8 for ",params=",
                // plus the three values. With layer "ui", traceId "t1" and a 10-char bundle, that
                // is 2+13+2+8+10 = 35.
                StringBuilder sb = new StringBuilder(
                        String.valueOf(this.layer).length() + 13 + String.valueOf(this.traceId).length() + 8
                                + bundle.length());
                SqlBuilder.append(
                        sb,
                        "origin=", this.layer, ",name=", this.traceId);
                return StringConcat.appendAndBuild(
                        sb,
                        ",params=", bundle);
            default:
                return super.toString();
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
