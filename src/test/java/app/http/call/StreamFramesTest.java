/*
 * Checks ApiClient.stream: a POST whose answer arrives as a series of JSON frames, each handed to
 * a suspending callback as it is read. The token is expired first, so the client must take a 401,
 * refresh and resend the POST. The body lists the frames the test expects back, one per line, in
 * the same order.
 */
package app.http.call;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.storage.Session;
import app.storage.SessionStore;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.json.JsonElement;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StreamFramesTest {
    /** A streamed POST with an expired token: 401, refresh, retry; the answer's lines reach the caller one frame each, in order. */
    @Test
    public void streamedAnswerArrivesFrameByFrame() throws Exception {
        host.AndroidKeyStoreHost.install();
        try (LocalServer server = LocalServer.start()) {
            Application app = RuntimeEnvironment.getApplication();
            SessionStore store = new SessionStore(app);
            JSONObject tokens = server.signIn("coach@example.org");
            store.saveSession(new Session(tokens.getString("accessToken"), tokens.getString("refreshToken"), tokens.getString("userId"), "", "", "", 0L, Session.defaultServer(), "", xo.t_2.INSTANCE), true);
            server.expireAccessTokens();
            ApiClient client = new ApiClient(app, store, () -> "en");
            // defaultJson parses the request body into a JsonElement; its frames array is what the
            // test expects to receive.
            JsonElement body = JsonHelpers.defaultJson.parseToJsonElement("{\"frames\":[{\"n\":1},{\"n\":2},{\"done\":true}]}");
            List<String> frames = new ArrayList<>();

            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    client.stream("/api/study/coach/stream", body, null, (frame, frameContinuation) -> {
                        // toString gives the frame's compact JSON, matching the expected strings.
                        frames.add(frame.toString());
                        return Unit.INSTANCE;
                    }, continuation));

            // Each frame appears once, so nothing from the rejected first POST reached the
            // callback.
            assertEquals(List.of("{\"n\":1}", "{\"n\":2}", "{\"done\":true}"), frames);
            assertEquals(List.of("POST /api/study/coach/stream", "POST /api/auth/refresh", "POST /api/study/coach/stream"), server.requests);
        }
    }
}
