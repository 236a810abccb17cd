// Stand-in for an obfuscated copy of OkHttp's RealConnectionPool (wraps a real okhttp3.ConnectionPool); the other build gives the name to the download progress listener too (a = onProgress).
package dl;

import okhttp3.ConnectionPool;

public class n_2 {
    public final ConnectionPool real;

    public n_2(ConnectionPool real) {
        this.real = real;
    }

    /** A progress listener: it has no pool. */
    protected n_2() {
        this.real = null;
    }

    /** onProgress(bytesRead, contentLength, done) of a progress listener */
    public void a(long bytesRead, long contentLength, boolean done) {
    }
}
