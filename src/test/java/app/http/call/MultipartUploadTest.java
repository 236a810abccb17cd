/*
 * Checks that ApiClient.upload sends a file and form fields as one multipart POST and, after a 401
 * from an expired token, refreshes once and sends the same request again. LocalServer keeps each
 * upload under an id, which the client's JSON answer returns. The test looks that id up to check
 * the stored title field and the file's name and size, and the request log shows the order of
 * calls.
 */
package app.http.call;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.storage.Session;
import app.storage.SessionStore;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultipartUploadTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /** A book upload with an expired token: 401, refresh, the same multipart POST again; the server keeps title and file. */
    @Test
    public void bookUploadRefreshesOnceAndIsStored() throws Exception {
        host.AndroidKeyStoreHost.install();
        File book = folder.newFile("story.epub");
        // "epub bytes" is 10 bytes in UTF-8, the size the server must record.
        Files.write(book.toPath(), "epub bytes".getBytes("UTF-8"));
        try (LocalServer server = LocalServer.start()) {
            Application app = RuntimeEnvironment.getApplication();
            SessionStore store = new SessionStore(app);
            JSONObject tokens = server.signIn("reader@example.org");
            // The session is saved before expiry, so its access token is the one the server later
            // rejects.
            store.saveSession(new Session(tokens.getString("accessToken"), tokens.getString("refreshToken"), tokens.getString("userId"), "", "", "", 0L, Session.defaultServer(), "", xo.t_2.INSTANCE), true);
            server.expireAccessTokens();
            ApiClient client = new ApiClient(app, store, () -> "en");

            // The call passes the path, the file name, the file, the fields map and the current
            // session, with application/epub+zip last before the continuation.
            JsonObject upload = (JsonObject) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    client.upload("/api/books/upload", book.getName(), book, Map.of("title", "Story"), store.getState().getValue(), "application/epub+zip", continuation));

            JSONObject stored = server.upload(((JsonPrimitive) upload.get("id")).getContent());
            // The title arrives as a form field, separate from the file part.
            assertEquals("Story", stored.getJSONObject("fields").getString("title"));
            assertEquals("story.epub", stored.getJSONArray("files").getJSONObject(0).getString("fileName"));
            assertEquals(10, stored.getJSONArray("files").getJSONObject(0).getInt("size"));
            // One refresh between two upload POSTs; the stored upload comes from the retried
            // request.
            assertEquals(List.of("POST /api/books/upload", "POST /api/auth/refresh", "POST /api/books/upload"), server.requests);
        }
    }
}
