/*
 * normalizeBaseUrl rewrites one fixed base URL to another, and queueHttpChange stores a pending
 * operation as a document.
 */
package app.storage;

import kotlin.Pair;

public abstract class SyncUrlKt {
    /**
     * Migration from database version 1 to 2 that runs branch 0 of RecordMigration, the branch
     * that builds the records table.
     */
    public static final RecordMigration recordMigration = new RecordMigration(1, 2, 0);

    /**
     * Only an exact match of the one literal is replaced; every other string, including one with a
     * different trailing slash, is returned unchanged.
     */
    public static final String normalizeBaseUrl(String url) {
        return jl.Intrinsics.areEqual(url, "https://app.studyhost.example/") ? "https://studyhost.example/" : url;
    }

    public static final String normalize(String url) {
        return normalizeBaseUrl(url);
    }

    /**
     * Stores id, path, method and the parsed body in http.changes under the operation's id.
     * Returns COROUTINE_SUSPENDED if createDocument suspends and Unit otherwise; scope is passed
     * separately, and created is not stored.
     */
    public static final Object queueHttpChange(app.host.ApiClient apiClient, String scope, PendingOperation op, zk.SuspendLambda continuation) {
        LocalStorage storage = apiClient.repository;
        Pair[] fields = new Pair[4];
        String id = op.id;
        fields[0] = new Pair<>("id", id);
        String path = op.path;
        fields[1] = new Pair<>("path", path);
        String method = op.method;
        fields[2] = new Pair<>("method", method);
        xo.k body = app.api.JsonUtils.prettyJson.b(op.body);
        fields[3] = new Pair<>("body", body);
        Object result = LocalStorage.createDocument(storage, scope, "http.changes", id, app.api.JsonUtils.jsonObjectOf(fields), continuation);
        if (result == yk.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return tk.Unit.INSTANCE;
    }
}
