// Stand-in for the app's backend (server.example / app.example): a local replacement on loopback, JDK HttpServer, in-memory stores.
package server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The backend the app talks to, on 127.0.0.1 with a free port. Answers are {"data": ...}; errors
 * are {code, message, details, params, requestId} with an x-request-id header. Every /api/ path but
 * /api/auth/ and /api/mobile-apks/ needs a live access token. Media files given with
 * {@link #addMedia} are served under /media/ with Range support. A POST to a path ending /stream
 * answers its body's frames one per line.
 */
public final class LocalServer implements AutoCloseable {
    /** The system property the start command and the tests read the running server's base URL from. */
    public static final String PROPERTY = "welrania.server";

    /** The five outbox routes of SyncConfig; what they get is stored under the route. */
    static final List<String> SYNC_ROUTES = List.of(
            "/api/offline/bookmarks", "/api/study/session/sync", "/api/media/progress",
            "/api/learning-footprints/sync", "/api/practice/speaking/summaries");

    private final HttpServer http;
    private final ExecutorService executor;
    /** The port the app is given: recording-stream upgrades are taken here, the rest is piped to http. */
    private final ServerSocket front;
    private volatile long accessTtlMs = 15 * 60 * 1000L;

    final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    /** access token -> {userId, expiresAt} */
    final Map<String, long[]> accessExpiry = new ConcurrentHashMap<>();
    final Map<String, String> accessUser = new ConcurrentHashMap<>();
    /** refresh token -> userId; a used refresh token is removed (rotated). */
    final Map<String, String> refreshUser = new ConcurrentHashMap<>();
    /** route -> received operations (with their receipts), in arrival order. */
    final Map<String, List<JSONObject>> synced = new ConcurrentHashMap<>();
    /** Idempotency-Key -> the receipt already given for it. */
    final Map<String, JSONObject> receipts = new ConcurrentHashMap<>();
    /** upload id -> {id, path, userId, fields, files[{name, fileName, contentType, size, sha256}]} */
    final Map<String, JSONObject> uploads = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Map<String, JSONObject> recordings = new ConcurrentHashMap<>();
    final Map<String, JSONObject> evaluations = new ConcurrentHashMap<>();
    final Map<String, JSONObject> permits = new ConcurrentHashMap<>();
    final Map<String, File> media = new ConcurrentHashMap<>();
    final Map<String, JSONObject> apks = new ConcurrentHashMap<>();
    final Map<String, File> apkFiles = new ConcurrentHashMap<>();
    /** Documents at arbitrary /api/ paths (what JS supplies), by user and path. */
    final Map<String, Object> documents = new ConcurrentHashMap<>();
    /** Every request seen, as "METHOD path". */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    /** When set, every request is printed as "server METHOD PATH -> STATUS" once answered. */
    public volatile boolean log;

    private static volatile LocalServer latest;

    /** The server started last (the start command's), or null. */
    public static LocalServer latest() {
        return latest;
    }

    /**
     * Signs email in with the server started last, also when that server was started by another
     * class loader (the start command starts it before Robolectric's sandbox): its JSON text.
     */
    public static String latestSignIn(String email) throws ReflectiveOperationException {
        return latestCall("signIn", new Class<?>[] {String.class}, email);
    }

    /** {@link #addMedia} on the server started last, as {@link #latestSignIn} reaches it: the file's URL. */
    public static String latestAddMedia(String name, File file) throws ReflectiveOperationException {
        return latestCall("addMedia", new Class<?>[] {String.class, File.class}, name, file);
    }

    /** Publishes the APK at path with the server started last, as latestSignIn reaches it: the release's JSON text. */
    public static String latestAddApk(String path, String packageName, long versionCode, String versionName) throws ReflectiveOperationException {
        return latestCall("addApk", new Class<?>[] {File.class, String.class, long.class, String.class}, new File(path), packageName, versionCode, versionName);
    }

    /** {@link #addFile} on the server started last, as {@link #latestSignIn} reaches it: the file's id. */
    public static String latestAddFile(File file) throws ReflectiveOperationException {
        return latestCall("addFile", new Class<?>[] {File.class}, file);
    }

    private static String latestCall(String method, Class<?>[] types, Object... args) throws ReflectiveOperationException {
        Object instance = latest != null ? latest : System.getProperties().get(PROPERTY + ".instance");
        if (instance == null) {
            throw new IllegalStateException("no local server runs");
        }
        return String.valueOf(instance.getClass().getMethod(method, types).invoke(instance, args));
    }

    private LocalServer(HttpServer http, ExecutorService executor, ServerSocket front) {
        this.http = http;
        this.executor = executor;
        this.front = front;
    }

    /** Starts on 127.0.0.1 with a free port and publishes the base URL as {@link #PROPERTY}. */
    public static LocalServer start() throws IOException {
        return start(null);
    }

    /** The same, with the port the app is given speaking TLS with tls's certificate (for localhost) when tls is given. */
    public static LocalServer start(javax.net.ssl.SSLContext tls) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "local-server");
            thread.setDaemon(true);
            return thread;
        });
        ServerSocket front = tls == null ? new ServerSocket(0, 50, InetAddress.getLoopbackAddress())
                : tls.getServerSocketFactory().createServerSocket(0, 50, InetAddress.getLoopbackAddress());
        LocalServer server = new LocalServer(http, executor, front);
        http.createContext("/", server::handle);
        http.setExecutor(executor);
        http.start();
        executor.execute(server::accept);
        System.setProperty(PROPERTY, server.baseUrl());
        latest = server;
        // Robolectric loads this class again inside its sandbox; the instance is found there
        // through the system properties (see latestSignIn).
        System.getProperties().put(PROPERTY + ".instance", server);
        return server;
    }

    /** "http://127.0.0.1:PORT/", the form the app's session keeps its server in ("https://localhost:PORT/" over TLS). */
    public String baseUrl() {
        return (front instanceof javax.net.ssl.SSLServerSocket ? "https://localhost:" : "http://127.0.0.1:") + front.getLocalPort() + "/";
    }

    @Override
    public void close() {
        try {
            front.close();
        } catch (IOException ignored) {
            // Already closed.
        }
        http.stop(0);
        executor.shutdownNow();
        if (baseUrl().equals(System.getProperty(PROPERTY))) {
            System.clearProperty(PROPERTY);
        }
    }

    // ---- what the host (start command, tests) hands the server -------------------------------

    /** The certificate that signed the APK's AndroidManifest.xml (its JAR signature, checked as it is read), or null. */
    public static java.security.cert.Certificate signer(File apk) throws IOException {
        try (java.util.jar.JarFile jar = new java.util.jar.JarFile(apk, true)) {
            java.util.jar.JarEntry manifest = jar.getJarEntry("AndroidManifest.xml");
            if (manifest == null) {
                return null;
            }
            jar.getInputStream(manifest).readAllBytes();
            java.security.CodeSigner[] signers = manifest.getCodeSigners();
            return signers == null ? null : signers[0].getSignerCertPath().getCertificates().get(0);
        }
    }

    /** Creates (or finds) the account for email and signs it in: {accessToken, refreshToken, userId, pairId}. */
    public JSONObject signIn(String email) {
        JSONObject user = userByEmail(email);
        JSONObject tokens = issueTokens(user.optString("id"));
        put(tokens, "pairId", user.optJSONObject("activeLanguagePair").optString("id"));
        return tokens;
    }

    /** Access tokens live this long from issue; 0 makes every new token expire at once. */
    public void setAccessTtlMs(long ttlMs) {
        this.accessTtlMs = ttlMs;
    }

    /** Ends every access token now; the next call with one gets a 401 and the client refreshes. */
    public void expireAccessTokens() {
        for (long[] expiry : accessExpiry.values()) {
            expiry[0] = 0L;
        }
    }

    /** Serves file under /media/NAME; returns that URL. */
    public String addMedia(String name, File file) {
        media.put(name, file);
        return baseUrl() + "media/" + name;
    }

    /** Keeps the file in the store uploads fill, as an upload would: its id, served at /api/files/{id}. */
    public String addFile(File file) throws IOException {
        String id = UUID.randomUUID().toString();
        files.put(id, Files.readAllBytes(file.toPath()));
        return id;
    }

    /**
     * Publishes an APK release the update check offers to older installs of packageName; its size,
     * SHA-256 and signing certificate's SHA-256 (from the APK's JAR signature, "" when unsigned) are
     * the file's own, which the app checks before installing.
     */
    public JSONObject addApk(File apk, String packageName, long versionCode, String versionName) {
        String id = UUID.randomUUID().toString();
        JSONObject release = new JSONObject();
        put(release, "id", id);
        put(release, "packageName", packageName);
        try {
            put(release, "sha256", sha256(Files.readAllBytes(apk.toPath())));
            put(release, "bytes", apk.length());
            java.security.cert.Certificate signer = signer(apk);
            put(release, "certificateSha256", signer == null ? "" : sha256(signer.getEncoded()));
        } catch (IOException | java.security.cert.CertificateEncodingException unreadable) {
            throw new IllegalArgumentException("unreadable APK " + apk, unreadable);
        }
        put(release, "downloadPath", "/api/mobile-apks/" + id + "/download");
        put(release, "versionName", versionName);
        put(release, "versionCode", versionCode);
        apks.put(id, release);
        apkFiles.put(id, apk);
        return release;
    }

    /** What the route got, in order: each entry {idempotencyKey, userId, body, receipt}. */
    public List<JSONObject> synced(String route) {
        return Collections.unmodifiableList(synced.getOrDefault(route, List.of()));
    }

    public JSONObject upload(String id) {
        return uploads.get(id);
    }

    // ---- the front port -----------------------------------------------------------------------

    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                executor.execute(() -> connection(client));
            } catch (IOException closed) {
                return;
            }
        }
    }

    /** Reads one request head: a recording-stream upgrade stays here, anything else goes to http. */
    private void connection(Socket client) {
        try (client) {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int matched = 0;
            while (matched < 4) {
                int b = in.read();
                if (b < 0 || head.size() > 64 * 1024) {
                    return;
                }
                head.write(b);
                matched = (b == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (b == '\r' ? 1 : 0);
            }
            String[] lines = head.toString(StandardCharsets.ISO_8859_1).split("\r\n");
            String[] requestLine = lines[0].split(" ");
            Map<String, String> headers = new LinkedHashMap<>();
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0) {
                    headers.put(lines[i].substring(0, colon).trim().toLowerCase(java.util.Locale.ROOT), lines[i].substring(colon + 1).trim());
                }
            }
            String target = requestLine.length > 1 ? requestLine[1] : "";
            String path = target.contains("?") ? target.substring(0, target.indexOf('?')) : target;
            if ("websocket".equalsIgnoreCase(headers.get("upgrade")) && path.equals("/api/practice/recording-stream")) {
                requests.add("WS " + path);
                new RecordingStream(this, client, headers).run();
                return;
            }
            try (Socket inner = new Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort())) {
                OutputStream toInner = inner.getOutputStream();
                toInner.write(head.toByteArray());
                toInner.flush();
                executor.execute(() -> {
                    try {
                        in.transferTo(toInner);
                        inner.shutdownOutput();
                    } catch (IOException ended) {
                        // One side closed.
                    }
                });
                inner.getInputStream().transferTo(client.getOutputStream());
            }
        } catch (IOException ended) {
            // The client went away.
        }
    }

    // ---- dispatch -------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        String requestId = UUID.randomUUID().toString();
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        requests.add(method + " " + path);
        try {
            byte[] body = readAll(exchange.getRequestBody());
            if (path.startsWith("/media/")) {
                serveFile(exchange, media.get(path.substring("/media/".length())), requestId);
                return;
            }
            if (!path.startsWith("/api/")) {
                error(exchange, 404, "NOT_FOUND", "No such path", requestId, null);
                return;
            }
            if (path.startsWith("/api/mobile-apks/")) {
                mobileApks(exchange, path, requestId);
                return;
            }
            if (path.equals("/api/auth/refresh") && method.equals("POST")) {
                refresh(exchange, json(body), requestId);
                return;
            }
            String userId = authorize(exchange);
            if (userId == null) {
                error(exchange, 401, "IDENTITY_ACCESS_UNAUTHORIZED", "Access token missing or expired", requestId, null);
                return;
            }
            route(exchange, method, path, body, userId, requestId);
        } catch (BadJson bad) {
            error(exchange, 400, "INVALID_JSON", String.valueOf(bad.getMessage()), requestId, null);
        } catch (RuntimeException failure) {
            error(exchange, 500, "INTERNAL", String.valueOf(failure), requestId, null);
        } finally {
            if (log) {
                System.out.println("server " + method + " " + exchange.getRequestURI() + " -> " + exchange.getResponseCode());
            }
            exchange.close();
        }
    }

    private void route(HttpExchange exchange, String method, String path, byte[] body, String userId, String requestId) throws IOException {
        Headers headers = exchange.getRequestHeaders();
        String contentType = String.valueOf(headers.getFirst("Content-Type"));
        if (path.equals("/api/me/profile")) {
            JSONObject user = users.get(userId);
            if (!method.equals("GET")) {
                // PATCH/PUT/POST merge the given fields; id and membership stay the server's.
                JSONObject changes = json(body);
                for (String key : keys(changes)) {
                    if (!key.equals("id") && !key.equals("premium") && !key.equals("subscription")) {
                        put(user, key, changes.opt(key));
                    }
                }
            }
            data(exchange, 200, user, requestId);
            return;
        }
        // Progress outbox entries go out as PUT unless their descriptor names a method.
        if (SYNC_ROUTES.contains(path) && (method.equals("POST") || method.equals("PUT"))) {
            data(exchange, 200, sync(path, headers.getFirst("Idempotency-Key"), userId, json(body)), requestId);
            return;
        }
        if (path.equals("/api/learning-footprints/sync/batch") && method.equals("POST")) {
            data(exchange, 200, syncBatch(headers.getFirst("Idempotency-Key"), userId, json(body)), requestId);
            return;
        }
        if (path.equals("/api/practice/recordings") && method.equals("POST")) {
            JSONObject request = json(body);
            String id = headers.getFirst("X-Request-Id");
            if (id == null || id.isEmpty()) {
                id = UUID.randomUUID().toString();
            }
            JSONObject recording = new JSONObject();
            put(recording, "id", id);
            put(recording, "token", token());
            put(recording, "format", request.optString("format", "pcm16"));
            put(recording, "userId", userId);
            put(recording, "bytes", 0);
            recordings.put(id, recording);
            JSONObject answer = new JSONObject();
            put(answer, "id", id);
            put(answer, "token", recording.optString("token"));
            data(exchange, 201, answer, requestId);
            return;
        }
        if (path.startsWith("/api/practice/recordings/") && method.equals("DELETE")) {
            JSONObject gone = recordings.remove(path.substring("/api/practice/recordings/".length()));
            if (gone == null) {
                error(exchange, 404, "RECORDING_NOT_FOUND", "No such recording", requestId, null);
            } else {
                data(exchange, 200, gone, requestId);
            }
            return;
        }
        if (path.equals("/api/practice/evaluation-sessions") && method.equals("POST")) {
            evaluationSession(exchange, json(body), userId, requestId);
            return;
        }
        if (path.startsWith("/api/practice/evaluation-sessions/") && path.endsWith("/finish") && method.equals("POST")) {
            String id = path.substring("/api/practice/evaluation-sessions/".length(), path.length() - "/finish".length());
            JSONObject session = evaluations.get(id);
            if (session == null) {
                error(exchange, 404, "EVALUATION_SESSION_NOT_FOUND", "No such evaluation session", requestId, null);
                return;
            }
            put(session, "audioMs", json(body).opt("audioMs"));
            put(session, "finishedAt", System.currentTimeMillis());
            data(exchange, 200, session, requestId);
            return;
        }
        if (path.equals("/api/offline/permits") && method.equals("POST")) {
            permit(exchange, json(body), userId, requestId);
            return;
        }
        if (path.startsWith("/api/files/") && method.equals("GET")) {
            String id = path.substring("/api/files/".length());
            byte[] bytes = files.get(id);
            if (bytes == null) {
                error(exchange, 404, "FILE_NOT_FOUND", "No such file", requestId, null);
                return;
            }
            exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
            exchange.getResponseHeaders().add("x-checksum-sha256", sha256(bytes));
            send(exchange, 200, bytes);
            return;
        }
        if (method.equals("POST") && path.endsWith("/stream")) {
            streamFrames(exchange, json(body), requestId);
            return;
        }
        if (method.equals("POST") && contentType.startsWith("multipart/form-data")) {
            multipart(exchange, path, contentType, body, userId, requestId);
            return;
        }
        document(exchange, method, path, body, userId, requestId);
    }

    // ---- auth -----------------------------------------------------------------------------------

    private JSONObject userByEmail(String email) {
        for (JSONObject user : users.values()) {
            if (user.optString("email").equalsIgnoreCase(email)) {
                return user;
            }
        }
        String id = UUID.randomUUID().toString();
        JSONObject pair = new JSONObject();
        put(pair, "id", UUID.randomUUID().toString());
        put(pair, "learningLanguageCode", "en");
        put(pair, "nativeLanguageCode", "zh");
        JSONObject user = new JSONObject();
        put(user, "id", id);
        put(user, "email", email);
        put(user, "activeLanguagePair", pair);
        // A new account has bought nothing.
        put(user, "premium", false);
        put(user, "subscription", JSONObject.NULL);
        users.put(id, user);
        return user;
    }

    private JSONObject issueTokens(String userId) {
        String access = token();
        String refresh = token();
        accessUser.put(access, userId);
        accessExpiry.put(access, new long[] {System.currentTimeMillis() + accessTtlMs});
        refreshUser.put(refresh, userId);
        JSONObject tokens = new JSONObject();
        put(tokens, "accessToken", access);
        put(tokens, "refreshToken", refresh);
        put(tokens, "userId", userId);
        return tokens;
    }

    private String authorize(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        String access = header.substring("Bearer ".length()).trim();
        long[] expiry = accessExpiry.get(access);
        if (expiry == null || expiry[0] <= System.currentTimeMillis()) {
            return null;
        }
        return accessUser.get(access);
    }

    private void refresh(HttpExchange exchange, JSONObject request, String requestId) throws IOException {
        String refresh = request.optString("refreshToken", "");
        // A refresh token is good once: it is swapped for a new pair.
        String userId = refresh.isEmpty() ? null : refreshUser.remove(refresh);
        if (userId == null) {
            error(exchange, 401, "IDENTITY_REFRESH_UNAUTHORIZED_2", "Refresh token unknown or used", requestId, null);
            return;
        }
        JSONObject tokens = issueTokens(userId);
        tokens.remove("userId");
        data(exchange, 200, tokens, requestId);
    }

    // ---- sync -----------------------------------------------------------------------------------

    private JSONObject sync(String route, String idempotencyKey, String userId, JSONObject body) {
        String key = idempotencyKey == null ? null : userId + ":" + idempotencyKey;
        if (key != null && receipts.containsKey(key)) {
            // A retried operation gets the receipt of its first delivery and is not stored twice.
            return receipts.get(key);
        }
        JSONObject receipt = new JSONObject();
        put(receipt, "id", idempotencyKey == null ? UUID.randomUUID().toString() : idempotencyKey);
        put(receipt, "path", route);
        put(receipt, "accepted", true);
        put(receipt, "sequence", synced.values().stream().mapToInt(List::size).sum() + 1);
        put(receipt, "receivedAt", Instant.now().toString());
        JSONObject entry = new JSONObject();
        put(entry, "idempotencyKey", idempotencyKey == null ? JSONObject.NULL : idempotencyKey);
        put(entry, "userId", userId);
        put(entry, "body", body);
        put(entry, "receipt", receipt);
        synced.computeIfAbsent(route, ignored -> new CopyOnWriteArrayList<>()).add(entry);
        if (key != null) {
            receipts.put(key, receipt);
        }
        return receipt;
    }

    private JSONObject syncBatch(String idempotencyKey, String userId, JSONObject body) {
        JSONArray batches = body.optJSONArray("batches");
        JSONArray results = new JSONArray();
        if (batches != null) {
            for (int i = 0; i < batches.length(); i++) {
                JSONObject item = batches.optJSONObject(i);
                JSONObject result = new JSONObject();
                String batchId = item == null ? "" : item.optString("batchId", "");
                put(result, "batchId", batchId);
                if (item == null || batchId.isEmpty()) {
                    put(result, "accepted", false);
                    put(result, "retryable", false);
                    put(result, "code", "FOOTPRINT_BATCH_ID_MISSING");
                } else {
                    JSONObject receipt = sync("/api/learning-footprints/sync", batchId, userId, item);
                    put(result, "accepted", true);
                    put(result, "receivedAt", receipt.optString("receivedAt"));
                }
                results.put(result);
            }
        }
        JSONObject answer = new JSONObject();
        put(answer, "languagePairId", body.opt("languagePairId"));
        put(answer, "results", results);
        return answer;
    }

    // ---- uploads, scoring -------------------------------------------------------------------------

    private void multipart(HttpExchange exchange, String path, String contentType, byte[] body, String userId, String requestId) throws IOException {
        List<Part> parts = Part.parse(contentType, body);
        if (parts == null) {
            error(exchange, 400, "INVALID_MULTIPART", "Malformed multipart body", requestId, null);
            return;
        }
        JSONObject fields = new JSONObject();
        JSONArray stored = new JSONArray();
        String firstFile = null;
        for (Part part : parts) {
            if (part.fileName == null) {
                put(fields, part.name, new String(part.bytes, StandardCharsets.UTF_8));
                continue;
            }
            String fileId = UUID.randomUUID().toString();
            files.put(fileId, part.bytes);
            if (firstFile == null) {
                firstFile = fileId;
            }
            JSONObject file = new JSONObject();
            put(file, "id", fileId);
            put(file, "name", part.name);
            put(file, "fileName", part.fileName);
            put(file, "contentType", part.contentType);
            put(file, "size", part.bytes.length);
            put(file, "sha256", sha256(part.bytes));
            put(file, "url", "/api/files/" + fileId);
            stored.put(file);
        }
        if (fields.has("text") && (fields.has("uploadId") || fields.length() == 1)) {
            score(exchange, path, fields, stored, requestId);
            return;
        }
        JSONObject upload = new JSONObject();
        String id = UUID.randomUUID().toString();
        put(upload, "id", id);
        put(upload, "path", path);
        put(upload, "userId", userId);
        put(upload, "fields", fields);
        put(upload, "files", stored);
        put(upload, "url", firstFile == null ? JSONObject.NULL : "/api/files/" + firstFile);
        uploads.put(id, upload);
        if (path.equals("/api/me/avatar") && firstFile != null) {
            // The new avatar shows in the profile.
            put(users.get(userId), "avatarUrl", "/api/files/" + firstFile);
        }
        data(exchange, 201, upload, requestId);
    }

    /**
     * A recording sent for scoring: either streamed before (uploadId names a recording that got its
     * bytes) or in the body as part "source". The answer tells what was received; it scores nothing.
     */
    private void score(HttpExchange exchange, String path, JSONObject fields, JSONArray stored, String requestId) throws IOException {
        long audioBytes;
        String uploadId = fields.optString("uploadId", "");
        if (!uploadId.isEmpty()) {
            JSONObject recording = recordings.get(uploadId);
            if (recording != null) {
                RecordingStream.awaitEnd(recording, 5000L);
            }
            if (recording == null || recording.optLong("bytes") <= 0) {
                JSONObject details = new JSONObject();
                put(details, "stage", "upload");
                error(exchange, 422, "INVALID_AUDIO", "The streamed recording is incomplete", requestId, details);
                return;
            }
            audioBytes = recording.optLong("bytes");
        } else if (stored.length() > 0) {
            // A WAV body: the 44-byte header carries no audio.
            audioBytes = Math.max(0, stored.optJSONObject(0).optLong("size") - 44);
        } else {
            JSONObject details = new JSONObject();
            put(details, "stage", "upload");
            error(exchange, 422, "INVALID_AUDIO", "No audio received", requestId, details);
            return;
        }
        JSONObject result = new JSONObject();
        put(result, "path", path);
        put(result, "text", fields.optString("text"));
        put(result, "audioBytes", audioBytes);
        // PCM16 mono at 16 kHz: 32000 bytes a second.
        put(result, "durationMs", audioBytes * 1000 / 32000);
        put(result, "uploadId", uploadId.isEmpty() ? JSONObject.NULL : uploadId);
        data(exchange, 200, result, requestId);
    }

    private void evaluationSession(HttpExchange exchange, JSONObject request, String userId, String requestId) throws IOException {
        String text = request.optString("text", "");
        if (text.isEmpty()) {
            error(exchange, 400, "VALIDATION_FAILED", "text is required", requestId, null);
            return;
        }
        String id = UUID.randomUUID().toString();
        JSONObject parameters = new JSONObject();
        put(parameters, "ReferenceText", text);
        put(parameters, "GradingSystem", "HundredMark");
        put(parameters, "Granularity", "Phoneme");
        JSONObject session = new JSONObject();
        put(session, "id", id);
        // This server has no speech service: the endpoint is its own, which the client refuses
        // (it takes only the cloud speech host), so the client falls back.
        put(session, "endpoint", baseUrl() + "speech/recognition/" + id);
        put(session, "token", token());
        put(session, "parameters", parameters.toString());
        put(session, "locale", "en-US");
        put(session, "userId", userId);
        evaluations.put(id, session);
        data(exchange, 201, session, requestId);
    }

    // ---- offline permits --------------------------------------------------------------------------

    private void permit(HttpExchange exchange, JSONObject request, String userId, String requestId) throws IOException {
        for (String field : new String[] {"requestId", "deviceId", "kind", "sourceId"}) {
            if (request.optString(field, "").isEmpty()) {
                error(exchange, 400, "VALIDATION_FAILED", field + " is required", requestId, null);
                return;
            }
        }
        JSONObject user = users.get(userId);
        JSONObject payload = new JSONObject();
        put(payload, "userId", userId);
        put(payload, "pairId", user.optJSONObject("activeLanguagePair") == null ? "" : user.optJSONObject("activeLanguagePair").optString("id"));
        put(payload, "deviceId", request.optString("deviceId"));
        put(payload, "requestId", request.optString("requestId"));
        put(payload, "kind", request.optString("kind"));
        put(payload, "sourceId", request.optString("sourceId"));
        JSONObject permit = new JSONObject();
        put(permit, "downloadToken", token());
        put(permit, "downloadExpiresAt", System.currentTimeMillis() + 60 * 60 * 1000L);
        put(permit, "payload", payload.toString());
        // This server holds no signing key: the permit carries no key and no signature, and the
        // app's own check refuses it.
        put(permit, "publicKey", "");
        put(permit, "signature", "");
        permits.put(request.optString("requestId"), permit);
        data(exchange, 201, permit, requestId);
    }

    // ---- APK updates ------------------------------------------------------------------------------

    private void mobileApks(HttpExchange exchange, String path, String requestId) throws IOException {
        if (path.equals("/api/mobile-apks/check")) {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String packageName = query.getOrDefault("packageName", "");
            long versionCode;
            try {
                versionCode = Long.parseLong(query.getOrDefault("versionCode", ""));
            } catch (NumberFormatException bad) {
                error(exchange, 400, "VALIDATION_FAILED", "versionCode must be a number", requestId, null);
                return;
            }
            JSONObject newest = null;
            for (JSONObject release : apks.values()) {
                if (release.optString("packageName").equals(packageName)
                        && release.optLong("versionCode") > versionCode
                        && (newest == null || release.optLong("versionCode") > newest.optLong("versionCode"))) {
                    newest = release;
                }
            }
            JSONObject answer = new JSONObject();
            put(answer, "update", newest == null ? JSONObject.NULL : newest);
            data(exchange, 200, answer, requestId);
            return;
        }
        if (path.endsWith("/download")) {
            String id = path.substring("/api/mobile-apks/".length(), path.length() - "/download".length());
            File apk = apkFiles.get(id);
            if (apk != null) {
                exchange.getResponseHeaders().add("Content-Type", "application/vnd.android.package-archive");
            }
            serveFile(exchange, apk, requestId);
            return;
        }
        error(exchange, 404, "NOT_FOUND", "No such path", requestId, null);
    }

    // ---- media ------------------------------------------------------------------------------------

    /** A file with ETag/Last-Modified, answering Range (and If-Range) with 206, past the end with 416. */
    private void serveFile(HttpExchange exchange, File file, String requestId) throws IOException {
        if (file == null || !file.isFile()) {
            error(exchange, 404, "NOT_FOUND", "No such file", requestId, null);
            return;
        }
        long length = file.length();
        String etag = "\"" + Long.toHexString(file.lastModified()) + "-" + Long.toHexString(length) + "\"";
        String lastModified = java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME.format(
                java.time.ZonedDateTime.ofInstant(Instant.ofEpochMilli(file.lastModified()), java.time.ZoneOffset.UTC));
        Headers out = exchange.getResponseHeaders();
        out.add("ETag", etag);
        out.add("Last-Modified", lastModified);
        out.add("Accept-Ranges", "bytes");
        if (!out.containsKey("Content-Type")) {
            out.add("Content-Type", "application/octet-stream");
        }
        String range = exchange.getRequestHeaders().getFirst("Range");
        String ifRange = exchange.getRequestHeaders().getFirst("If-Range");
        boolean rangeHolds = ifRange == null || ifRange.equals(etag) || ifRange.equals(lastModified);
        if (range == null || !rangeHolds || !range.startsWith("bytes=") || range.contains(",")) {
            send(exchange, 200, Files.readAllBytes(file.toPath()));
            return;
        }
        String spec = range.substring("bytes=".length()).trim();
        int dash = spec.indexOf('-');
        long start;
        long end;
        try {
            if (dash == 0) {
                long suffix = Long.parseLong(spec.substring(1));
                start = Math.max(0, length - suffix);
                end = length - 1;
            } else {
                start = Long.parseLong(spec.substring(0, dash));
                end = dash == spec.length() - 1 ? length - 1 : Math.min(length - 1, Long.parseLong(spec.substring(dash + 1)));
            }
        } catch (NumberFormatException | StringIndexOutOfBoundsException bad) {
            send(exchange, 200, Files.readAllBytes(file.toPath()));
            return;
        }
        if (start >= length || start > end) {
            out.add("Content-Range", "bytes */" + length);
            send(exchange, 416, new byte[0]);
            return;
        }
        byte[] slice = new byte[(int) (end - start + 1)];
        try (java.io.RandomAccessFile input = new java.io.RandomAccessFile(file, "r")) {
            input.seek(start);
            input.readFully(slice);
        }
        out.add("Content-Range", "bytes " + start + "-" + end + "/" + length);
        send(exchange, 206, slice);
    }

    // ---- streamed answers -------------------------------------------------------------------------

    /** A streamed POST (path ending /stream): each element of the body's "frames" array on a line of its own, sent as it is written. */
    private static void streamFrames(HttpExchange exchange, JSONObject request, String requestId) throws IOException {
        JSONArray frames = request.optJSONArray("frames");
        exchange.getResponseHeaders().set("Content-Type", "application/x-ndjson");
        exchange.getResponseHeaders().set("x-request-id", requestId);
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            for (int i = 0; frames != null && i < frames.length(); i++) {
                out.write((frames.get(i).toString() + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (JSONException bad) {
            throw new IllegalStateException(bad);
        }
    }

    // ---- arbitrary /api/ paths --------------------------------------------------------------------

    /**
     * Any other /api/ path (the ones JS names): a document store per user. GET reads what was put
     * there (404 when nothing was), POST/PUT store the body, PATCH merges it, DELETE removes it.
     */
    private void document(HttpExchange exchange, String method, String path, byte[] body, String userId, String requestId) throws IOException {
        String key = userId + " " + path;
        switch (method) {
            case "GET": {
                Object stored = documents.get(key);
                if (stored == null) {
                    error(exchange, 404, "NOT_FOUND", "Nothing stored at " + path, requestId, null);
                } else {
                    data(exchange, 200, stored, requestId);
                }
                return;
            }
            case "POST":
            case "PUT": {
                Object value = body.length == 0 ? new JSONObject() : value(body);
                documents.put(key, value);
                data(exchange, method.equals("POST") ? 201 : 200, value, requestId);
                return;
            }
            case "PATCH": {
                Object stored = documents.get(key);
                JSONObject merged = stored instanceof JSONObject ? (JSONObject) stored : new JSONObject();
                JSONObject changes = json(body);
                for (String field : keys(changes)) {
                    put(merged, field, changes.opt(field));
                }
                documents.put(key, merged);
                data(exchange, 200, merged, requestId);
                return;
            }
            case "DELETE": {
                Object removed = documents.remove(key);
                if (removed == null) {
                    error(exchange, 404, "NOT_FOUND", "Nothing stored at " + path, requestId, null);
                } else {
                    data(exchange, 200, removed, requestId);
                }
                return;
            }
            default:
                error(exchange, 405, "METHOD_NOT_ALLOWED", method + " is not served", requestId, null);
        }
    }

    /** Puts value at path for the user signed in with accessToken (e.g. a playback source JS asks for). */
    public void putDocument(String accessToken, String path, JSONObject value) {
        String userId = accessUser.get(accessToken);
        if (userId == null) {
            throw new IllegalArgumentException("unknown access token");
        }
        documents.put(userId + " " + path, value);
    }

    // ---- helpers ----------------------------------------------------------------------------------

    private static void data(HttpExchange exchange, int status, Object value, String requestId) throws IOException {
        JSONObject envelope = new JSONObject();
        put(envelope, "data", value == null ? JSONObject.NULL : value);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.getResponseHeaders().set("x-request-id", requestId);
        send(exchange, status, envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void error(HttpExchange exchange, int status, String code, String message, String requestId, JSONObject details) throws IOException {
        JSONObject body = new JSONObject();
        put(body, "code", code);
        put(body, "message", message);
        put(body, "details", details == null ? new JSONObject() : details);
        put(body, "params", new JSONObject());
        put(body, "requestId", requestId);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.getResponseHeaders().set("x-request-id", requestId);
        send(exchange, status, body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        // One request a connection: the front port reads only the first head of each.
        exchange.getResponseHeaders().set("Connection", "close");
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(status, head || bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static JSONObject json(byte[] body) {
        if (body.length == 0) {
            return new JSONObject();
        }
        try {
            return new JSONObject(new String(body, StandardCharsets.UTF_8));
        } catch (JSONException bad) {
            throw new BadJson(bad.getMessage());
        }
    }

    private static Object value(byte[] body) {
        try {
            return new org.json.JSONTokener(new String(body, StandardCharsets.UTF_8)).nextValue();
        } catch (JSONException bad) {
            throw new BadJson(bad.getMessage());
        }
    }

    /** A request body that is no JSON: answered 400. */
    private static final class BadJson extends RuntimeException {
        BadJson(String message) {
            super(message);
        }
    }

    private static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException bad) {
            throw new IllegalStateException(bad);
        }
    }

    private static List<String> keys(JSONObject object) {
        List<String> names = new ArrayList<>();
        object.keys().forEachRemaining(names::add);
        return names;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw == null) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            values.put(name, value);
        }
        return values;
    }

    private static byte[] readAll(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        input.transferTo(out);
        return out.toByteArray();
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
    }

    static String sha256(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes));
        } catch (java.security.NoSuchAlgorithmException impossible) {
            throw new IllegalStateException(impossible);
        }
    }
}
