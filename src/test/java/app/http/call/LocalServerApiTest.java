/*
 * Runs ApiClient against LocalServer, an in-process server that signs users in, can expire access
 * tokens, and records each request as method and path. The first test shows a POST with an expired
 * token retried once after a refresh and its receipt read back. The second streams recording bytes
 * through RecordingUpload and then asks for a score that refers to the upload by id. In both, the
 * session is saved to SessionStore before ApiClient is built, and the recorded requests fix the
 * order of calls.
 */
package app.http.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import app.storage.Session;
import app.storage.SessionStore;

import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalServerApiTest {
    /** A sync POST with an expired token: 401, refresh, retry; the server stores it and the client reads its receipt. */
    @Test
    public void syncPostIsStoredAndItsReceiptRead() throws Exception {
        host.AndroidKeyStoreHost.install();
        // try-with-resources closes the server even when an assertion fails.
        try (LocalServer server = LocalServer.start()) {
            Application app = RuntimeEnvironment.getApplication();
            SessionStore store = new SessionStore(app);
            JSONObject tokens = server.signIn("learner@example.org");
            // The signed-in access token, refresh token and user id become the stored session.
            store.saveSession(new Session(tokens.getString("accessToken"), tokens.getString("refreshToken"), tokens.getString("userId"), "", "", "", 0L, Session.defaultServer(), "", xo.t_2.INSTANCE), true);
            // Expiring after saving makes the first request get a 401, which forces the refresh
            // path.
            server.expireAccessTokens();
            ApiClient client = new ApiClient(app, store, () -> "en");

            // op-1 comes back as the receipt id; no session object is passed, so the tokens saved
            // in store are the only ones the test supplies.
            JsonElement receipt = (JsonElement) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    client.request("/api/study/session/sync", "POST", JsonHelpers.jsonObjectOf(new Pair<>("planId", "plan-7")), "op-1", null, null, null, "en", null, continuation));

            assertEquals("\"op-1\"", String.valueOf(((JsonObject) receipt).get("id")));
            // synced returns the bodies the server stored for the path, and the first holds planId
            // plan-7.
            assertEquals("plan-7", server.synced("/api/study/session/sync").get(0).getJSONObject("body").getString("planId"));
            // Exactly one refresh sits between two sync POSTs, so the POST is retried once.
            assertEquals(List.of("POST /api/study/session/sync", "POST /api/auth/refresh", "POST /api/study/session/sync"), server.requests);
            // The stored access token changed, so the refreshed tokens were written back to store.
            assertNotEquals(tokens.getString("accessToken"), store.getState().getValue().access);
        }
    }

    /** A recording streamed over the WebSocket, then scored by its upload id without re-sending the audio. */
    @Test
    public void streamedRecordingIsScoredByItsUploadId() throws Exception {
        host.AndroidKeyStoreHost.install();
        try (LocalServer server = LocalServer.start()) {
            Application app = RuntimeEnvironment.getApplication();
            SessionStore store = new SessionStore(app);
            JSONObject tokens = server.signIn("speaker@example.org");
            store.saveSession(new Session(tokens.getString("accessToken"), tokens.getString("refreshToken"), tokens.getString("userId"), "", "", "", 0L, Session.defaultServer(), "", xo.t_2.INSTANCE), true);
            ApiClient client = new ApiClient(app, store, () -> "en");
            // The upload runs on the IO dispatcher under the id rec-1, which the score must echo.
            RecordingUpload upload = new RecordingUpload(client, CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), "rec-1");
            // attach comes before append; the requests show a recording POST and then the
            // WebSocket, both before the score.
            upload.attach();
            upload.append(new byte[3200]);

            // The score's audioBytes is 3200, not the length of this array, so the server scored
            // the streamed bytes found through the upload.
            JsonObject score = (JsonObject) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    client.uploadAudio("/api/practice/speaking/score", new byte[44 + 3200], "hello", null, null, upload, store.getState().getValue(), continuation));

            assertEquals("\"rec-1\"", String.valueOf(score.get("uploadId")));
            assertEquals("3200", String.valueOf(score.get("audioBytes")));
            // No audio upload call appears between the WebSocket and the score, so the audio was
            // not sent again.
            assertEquals(List.of("POST /api/practice/recordings", "WS /api/practice/recording-stream", "POST /api/practice/speaking/score"), server.requests);
        }
    }
}
