// Stand-in for an obfuscated merged helper class: OkHttp's HttpMethod (J is permitsRequestBody) and WorkManager's executeAsync (q).
package nb;

public final class a {
    private a() {}

    public static boolean J(String method) {
        return okhttp3.internal.http.HttpMethod.permitsRequestBody(method);
    }

    /** WorkManager's executeAsync(executor, tag, block): runs block on the executor; l of the answer is the future of its result. */
    public static w.m q(java.util.concurrent.Executor executor, String tag, kotlin.jvm.functions.Function0 block) {
        java.util.concurrent.FutureTask task = new java.util.concurrent.FutureTask<>(block::invoke);
        executor.execute(task);
        return new w.m(task);
    }
}
