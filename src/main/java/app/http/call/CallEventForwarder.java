/*
 * Turns network call lifecycle callbacks into named stages on a TimingTrace, from request_start
 * through DNS, connect, TLS, upload and response stages to request_complete or a failure stage.
 * Every override reads the single timing field and does nothing when it is null, so passing null
 * to the constructor turns tracing off without affecting the call. Failure stages attach the
 * exception's simple class name, upload and response body stages attach byte counts, and the
 * response header stage attaches a status and a request id.
 */
package app.http.call;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import kotlin.Pair;

import app.diagnostics.TimingTrace;
import dl.m;
import zk.j0_2;

public final class CallEventForwarder extends zk.r_2 {
    /**
     * May be null; each callback checks it before logging, so no stage is recorded for an untraced
     * call.
     */
    public final TimingTrace timing;

    public CallEventForwarder(TimingTrace timing) {
        this.timing = timing;
    }

    @Override
    public final void i(dl.i_2 call, String domainName) {
        TimingTrace timingTrace = this.timing;
        if (timingTrace != null) {
            // Records only the stage name; the domainName argument is not passed to the trace.
            timingTrace.logStage("dns_start");
        }
    }

    @Override
    public final void h(dl.i_2 call, String domainName, List inetAddressList) {
        TimingTrace timingTrace = this.timing;
        if (timingTrace != null) {
            timingTrace.logStage("dns_complete");
        }
    }

    @Override
    public final void f(dl.i_2 call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        jh.i_2.f("inetSocketAddress", inetSocketAddress);
        TimingTrace timingTrace = this.timing;
        if (timingTrace != null) {
            timingTrace.logStage("connect_start");
        }
    }

    @Override
    public final void e(dl.i_2 call, InetSocketAddress inetSocketAddress, Proxy proxy, IOException ioe) {
        jh.i_2.f("inetSocketAddress", inetSocketAddress);
        TimingTrace timingTrace = this.timing;
        if (timingTrace != null) {
            // Only the exception's simple class name is kept, so a java.net.ConnectException is
            // logged as errorType ConnectException with no message.
            timingTrace.logStage("connect_failed", new Pair<>("errorType", ioe.getClass().getSimpleName()));
        }
    }

    @Override
    public final void d(dl.i_2 call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        jh.i_2.f("inetSocketAddress", inetSocketAddress);
        TimingTrace timingTrace = this.timing;
        if (timingTrace != null) {
            timingTrace.logStage("connect_complete");
        }
    }

    @Override
    public final void p(dl.i_2 call) {
        TimingTrace timingTrace = this.timing;
        if (timingTrace != null) {
            timingTrace.logStage("tls_start");
        }
    }

    @Override
    public final void o(dl.i_2 call) {
        TimingTrace timingTrace = this.timing;
        if (timingTrace != null) {
            timingTrace.logStage("tls_complete");
        }
    }

    @Override
    public final void g(dl.i_2 call, m connection) {
        jh.i_2.f("connection", connection);
        TimingTrace timingTrace = this.timing;
        if (timingTrace != null) {
            timingTrace.logStage("connection_acquired");
        }
    }

    @Override
    public final void l(dl.i_2 call) {
        TimingTrace timingTrace = this.timing;
        if (timingTrace != null) {
            timingTrace.logStage("request_headers_start");
        }
    }

    @Override
    public final void k(dl.i_2 call) {
        TimingTrace timingTrace = this.timing;
        if (timingTrace != null) {
            timingTrace.logStage("upload_start");
        }
    }

    @Override
    public final void j(dl.i_2 call, long bytesWritten) {
        TimingTrace timingTrace = this.timing;
        if (timingTrace != null) {
            // The count is boxed to Long to fit the Pair; 2048 bytes written logs requestBytes
            // 2048.
            timingTrace.logStage("upload_complete", new Pair<>("requestBytes", Long.valueOf(bytesWritten)));
        }
    }

    @Override
    public final void n(dl.i_2 call, j0_2 response) {
        TimingTrace timingTrace = this.timing;
        if (timingTrace != null) {
            // Two pairs are always built, even when the header is absent, so response_headers
            // always carries both keys.
            Pair[] pairArr = new Pair[2];
            pairArr[0] = new Pair<>("status", Integer.valueOf(response.n));
            String it = response.p.a("x-request-id");
            // A missing x-request-id header gives null, which is replaced with an empty string so
            // requestId never holds null.
            pairArr[1] = new Pair<>("requestId", it != null ? it : "");
            timingTrace.logStage("response_headers", pairArr);
        }
    }

    @Override
    public final void m(dl.i_2 call, long bytesRead) {
        TimingTrace timingTrace = this.timing;
        if (timingTrace != null) {
            // Mirrors upload_complete on the read side, attaching bytesRead as responseBytes.
            timingTrace.logStage("response_body_complete", new Pair<>("responseBytes", Long.valueOf(bytesRead)));
        }
    }

    @Override
    public final void c(dl.i_2 call) {
        TimingTrace timingTrace = this.timing;
        if (timingTrace != null) {
            timingTrace.logStage("request_start");
        }
    }

    @Override
    public final void b(dl.i_2 call, IOException ioe) {
        TimingTrace timingTrace = this.timing;
        if (timingTrace != null) {
            // Same errorType rule as connect_failed: a failure of the whole call records only the
            // exception's simple class name.
            timingTrace.logStage("request_failed", new Pair<>("errorType", ioe.getClass().getSimpleName()));
        }
    }

    @Override
    public final void a(dl.i_2 call) {
        TimingTrace timingTrace = this.timing;
        if (timingTrace != null) {
            timingTrace.logStage("request_complete");
        }
    }
}
