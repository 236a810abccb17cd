/*
 * Checks that TimingTrace writes each stage as one JSON log line under the SampleAppScore tag,
 * carrying the trace id, the stage, the stage before it and any extra key-value pairs.
 */
package app.diagnostics;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.List;

import kotlin.Pair;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class TimingTraceTest {
    @Test
    public void logsStagesAsJsonLines() throws Exception {
        TimingTrace trace = new TimingTrace("rec-1", "app_recorder");
        trace.logStage("recording_started");
        trace.logStage("stop_received", new Pair<>("bytes", 42));
        // ShadowLog keeps Robolectric's captured log output, so two logStage calls must give
        // exactly two lines under this tag.
        List<ShadowLog.LogItem> lines = ShadowLog.getLogsForTag("SampleAppScore");
        assertEquals(2, lines.size());
        JSONObject last = new JSONObject(lines.get(1).msg);
        assertEquals("rec-1", last.getString("traceId"));
        assertEquals("stop_received", last.getString("stage"));
        // previousStage links the second line back to the first stage, and the Pair adds bytes as
        // its own top-level field.
        assertEquals("recording_started", last.getString("previousStage"));
        assertEquals(42, last.getInt("bytes"));
    }
}
