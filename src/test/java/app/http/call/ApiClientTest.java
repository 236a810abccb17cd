/*
 * Drives ApiClient against a local HttpServer. The first test covers a data read, how error bodies
 * become ApiException codes and messages, and a 429 that blocks the same path on the client for
 * the Retry-After time. The second covers downloadFile writing a response body to disk. Each
 * handler records the path and chosen headers in seen, which shows what reached the server and
 * what the client kept to itself. get and failure wrap the suspending request in runBlocking, with
 * failure returning the ApiException it throws.
 */
package app.http.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;

import app.storage.Session;
import app.storage.SessionStore;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {
    /** A GET returns the response's data; a 429 blocks the path locally for Retry-After seconds; an error without code falls back to the status. */
    @Test
    public void getReadsDataAndA429BlocksThePath() throws Exception {
        List<String> seen = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Records locale and epoch per request; epoch null shows the client sends no epoch
            // header to this server.
            seen.add(path + " locale=" + exchange.getRequestHeaders().getFirst("x-locale") + " epoch=" + exchange.getRequestHeaders().getFirst("X-Welrania-Request-Epoch"));
            boolean limited = path.equals("/api/busy");
            boolean refused = path.equals("/api/refused");
            // busy gets a code and message, refused gets a body with neither, and any other path
            // gets a data object.
            byte[] body = (limited ? "{\"code\":\"SLOW_DOWN\",\"message\":\"later\"}" : refused ? "{\"error\":\"no\"}" : "{\"data\":{\"name\":\"a\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            if (limited) {
                exchange.getResponseHeaders().add("Retry-After", "30");
            }
            // busy answers 429, refused 400 and anything else 200; body.length fixes the
            // Content-Length.
            exchange.sendResponseHeaders(limited ? 429 : refused ? 400 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The locale supplier returns en, which the server sees as x-locale.
            ApiClient client = new ApiClient(app, new SessionStore(app), () -> "en");
            // Port 0 at bind time picked a free port; the base URL points at it.
            Session session = new Session("", "", "", "", "", "", 0L, "http://localhost:" + server.getAddress().getPort() + "/", "", xo.t_2.INSTANCE);

            JsonElement data = get(client, "/api/profile", session);
            // The client returns the data object's content, so name reads back as the JSON string
            // a.
            assertEquals("\"a\"", String.valueOf(((JsonObject) data).get("name")));

            // The first busy call reaches the server and surfaces the body's own code, SLOW_DOWN.
            assertEquals("SLOW_DOWN", failure(client, "/api/busy", session).code);
            // Inside the 30 seconds the second call is refused on the client with RATE_LIMITED and
            // status 429, and seen shows it never arrived.
            ApiException blocked = failure(client, "/api/busy", session);
            assertEquals("RATE_LIMITED", blocked.code);
            assertEquals(429, blocked.status);

            // The epoch header stays local; the second /api/busy never reached the server.
            assertEquals(List.of("/api/profile locale=en epoch=null", "/api/busy locale=en epoch=null"), seen);
            // An error body without code or message falls back to the status.
            ApiException refused = failure(client, "/api/refused", session);
            // With no code in the body the code becomes HTTP_ plus the status, 400, and the
            // message is a fallback text with the status in parentheses.
            assertEquals("HTTP_400", refused.code);
            assertEquals("请求失败 (400)", refused.getMessage());
        } finally {
            server.stop(0);
        }
    }

    /** An offline download writes the body to the file and sends the session's headers. */
    @Test
    public void downloadFileWritesTheBody() throws Exception {
        List<String> seen = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // With this session, seen records null for the Authorization header.
            seen.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] body = "chapter one".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            ApiClient client = new ApiClient(app, new SessionStore(app), () -> "en");
            Session session = new Session("", "", "", "", "", "", 0L, "http://localhost:" + server.getAddress().getPort() + "/", "", xo.t_2.INSTANCE);
            java.io.File file = new java.io.File(app.getFilesDir(), "book.epub");
            // downloadFile is suspending; runBlocking hands it the continuation and waits until
            // the body has been written to file.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    client.downloadFile("/api/files/f1", file, session, continuation));
            assertEquals("chapter one", new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            assertEquals(List.of("/api/files/f1 null"), seen);
        } finally {
            server.stop(0);
        }
    }

    /**
     * runBlocking supplies the continuation that request takes last and returns its result cast to
     * JsonElement; an exception thrown by request comes out of runBlocking.
     */
    private static JsonElement get(ApiClient client, String path, Session session) throws InterruptedException {
        return (JsonElement) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                client.request(path, "GET", JsonHelpers.jsonObjectOf(), null, null, null, session, "en", null, continuation));
    }

    private static ApiException failure(ApiClient client, String path, Session session) {
        try {
            get(client, path, session);
        } catch (Exception thrown) {
            // Only an ApiException counts; any other exception fails the test as an
            // AssertionError.
            if (thrown instanceof ApiException) {
                return (ApiException) thrown;
            }
            throw new AssertionError(thrown);
        }
        // Reached only if the request succeeded; fail throws, so the null return never happens.
        fail("expected an ApiException");
        return null;
    }
}
