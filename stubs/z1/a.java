// Stand-in for an obfuscated copy of Media3's DefaultDrmSession.RequestTask: a task id, whether to retry, its start time and the request.
package z1;

public final class a {
    public final long a;
    public final boolean b;
    public final long c;
    public final Object d;
    public int e;

    public a(long taskId, boolean allowRetry, long startTimeMs, Object request) {
        this.a = taskId;
        this.b = allowRetry;
        this.c = startTimeMs;
        this.d = request;
    }
}
