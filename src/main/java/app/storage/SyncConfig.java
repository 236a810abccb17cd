/*
 * Parses three JSON constants once, when the class is loaded: a capability list, a default retry
 * policy and a table of sync routes. All three go through xo.c_2.d.b. Only the routes value has
 * its shape checked, and a value that is not an array stops class initialisation.
 * defaultRetryPolicy exposes the retry value under a second name.
 */
package app.storage;

public abstract class SyncConfig {
    public static final xo.k capabilities;
    public static final xo.k retryPolicy;
    public static final xo.e_2 syncRoutes;

    static {
        // The value holds protocol 1 and a map of named capabilities, each with an integer level.
        capabilities = xo.c_2.d.b("{\"protocol\":1,\"capabilities\":{\"reader\":10,\"storage\":2,\"syncPolicy\":2,\"mediaPolicy\":4,\"otaAssets\":1,\"scriptEvaluation\":1,\"videoReadAhead\":4,\"startupGate\":1,\"offlineTransfers\":2,\"networkState\":1,\"digestBatch\":1,\"storeBilling\":1,\"runtimePolicy\":1,\"paymentQrLocation\":1,\"socialLogin\":1,\"textActions\":1,\"activityWeb\":1,\"importedVideo\":7,\"avatarUpload\":1,\"diagnosticEvents\":2,\"appReview\":1}}");
        // Retries on statuses 408, 425 and 429, starting at 30 seconds with multiplier 2 and a
        // ceiling of 1800 seconds.
        xo.k retryJson = xo.c_2.d.b("{\"statuses\":[408,425,429],\"initialSeconds\":30,\"multiplier\":2,\"maxSeconds\":1800}");
        retryPolicy = retryJson;
        // Five route entries, each with a path, orderBy fields, an errors list and a retry block
        // identical to retryPolicy. Two of them add a receipt target. One adds a batch endpoint
        // with groupBy, itemsField, resultId and maxBytes 393216.
        xo.k routesJson = xo.c_2.d.b("[{\"path\":\"/api/offline/bookmarks\",\"orderBy\":[\"kind\",\"text\"],\"receipt\":{\"namespace\":\"offline.receipts\",\"bodyField\":\"text\"},\"errors\":[],\"retry\":{\"statuses\":[408,425,429],\"initialSeconds\":30,\"multiplier\":2,\"maxSeconds\":1800}},{\"path\":\"/api/study/session/sync\",\"orderBy\":[\"planId\"],\"receipt\":{\"namespace\":\"study.receipts\",\"bodyField\":\"planId\"},\"errors\":[{\"code\":\"STUDY_BROWSE_WORD_NOT_FOUND\",\"status\":404,\"action\":\"receipt\"}],\"retry\":{\"statuses\":[408,425,429],\"initialSeconds\":30,\"multiplier\":2,\"maxSeconds\":1800}},{\"path\":\"/api/media/progress\",\"orderBy\":[\"resourceType\",\"resourceId\"],\"errors\":[{\"code\":\"MEDIA_AUDIO_REVISION_MISMATCH\",\"action\":\"acknowledge\"}],\"retry\":{\"statuses\":[408,425,429],\"initialSeconds\":30,\"multiplier\":2,\"maxSeconds\":1800}},{\"path\":\"/api/learning-footprints/sync\",\"orderBy\":[\"material.type\",\"material.id\"],\"errors\":[],\"batch\":{\"path\":\"/api/learning-footprints/sync/batch\",\"groupBy\":\"languagePairId\",\"itemsField\":\"batches\",\"resultId\":\"batchId\",\"maxBytes\":393216},\"retry\":{\"statuses\":[408,425,429],\"initialSeconds\":30,\"multiplier\":2,\"maxSeconds\":1800}},{\"path\":\"/api/practice/speaking/summaries\",\"orderBy\":[\"clientSessionId\"],\"errors\":[],\"retry\":{\"statuses\":[408,425,429],\"initialSeconds\":30,\"multiplier\":2,\"maxSeconds\":1800}}]");
        wo.y_2 touched = xo.l.a;
        // The routes must parse as a JSON array; anything else is reported as an error.
        xo.e_2 routes;
        if (routesJson instanceof xo.e_2) {
            routes = (xo.e_2) routesJson;
        } else {
            routes = null;
        }
        if (routes == null) {
            xo.l.d("JsonArray", routesJson);
            // Reached only if xo.l.d returns. Throwing null raises a NullPointerException, so
            // initialisation fails on this path either way.
            throw null;
        }
        syncRoutes = routes;
    }

    /** The default retry policy as a kotlinx JSON value, under the name the Kotlin callers read. */
    public static final kotlinx.serialization.json.JsonElement defaultRetryPolicy = retryPolicy.unwrap();
}
