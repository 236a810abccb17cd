/*
 * Passes the outcome of two kinds of call to a continuation. E and x take the outcome of a dl.i_2
 * call, h0 and s0 that of an em.e_2 call. Each hands continuation.f() either a value or a failure
 * wrapped by zf.y_2.n. The kind set at construction chooses how E and x behave: kind 0 reads the
 * whole body into an HttpBytesResult and closes the response, and any other kind passes the raw
 * response on.
 */
package app.http.call;

import em.p0_2;

import java.io.IOException;

import zf.y_2;

import zk.j0_2;
import zk.l0_2;

public final class ResponseCallback implements zk.j_2, em.h {

    public final int kind;

    public final ik.k_2 continuation;

    public ResponseCallback(ik.k_2 continuation, int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public void E(dl.i_2 call, IOException iOException) {
        switch (this.kind) {
            case 0: {
                ik.k_2 cancellableContinuation = this.continuation;
                // Kind 0 delivers only while continuation.a() is true; other kinds deliver only
                // while continuation.A() is false.
                if (cancellableContinuation.a()) {
                    cancellableContinuation.f(y_2.n(iOException));
                }
                return;
            }
            default: {
                ik.k_2 cancellableContinuation2 = this.continuation;
                if (!cancellableContinuation2.A()) {
                    cancellableContinuation2.f(y_2.n(iOException));
                }
                return;
            }
        }
    }

    @Override
    public void h0(em.e_2 apiCall, Throwable th) {
        // h0 and s0 deliver without any check and ignore kind.
        this.continuation.f(y_2.n(th));
    }

    @Override
    public void s0(em.e_2 apiCall, p0_2 apiResponse) {
        this.continuation.f(apiResponse);
    }

    @Override
    public void x(dl.i_2 call, j0_2 response) {
        switch (this.kind) {
            case 0: {
                ik.k_2 cancellableContinuation = this.continuation;
                try {
                    try {
                        // keeps the IOException handler valid for body reads that declare no checked exception
                        if (false) {
                            throw (IOException) null;
                        }
                        l0_2 body;
                        // A missing body yields an empty byte array, so the result always carries
                        // the status.
                        HttpBytesResult result = new HttpBytesResult(response.n, (body = response.q) != null ? body.j() : new byte[0]);
                        if (cancellableContinuation.a()) {
                            cancellableContinuation.f(result);
                        }
                    } catch (IOException e) {
                        if (cancellableContinuation.a()) {
                            cancellableContinuation.f(y_2.n(e));
                        }
                    }
                } catch (Throwable th) {
                    // A throwable from reading or delivering is passed to il.d_2.d together with
                    // the response and then rethrown, so response.close() below is skipped on that
                    // path.
                    try {
                        throw th;
                    } finally {
                        il.d_2.d(response, th);
                    }
                }
                response.close();
                return;
            }
            default:
                // The response is handed over still open; it is not closed here.
                this.continuation.f(response);
                return;
        }
    }
}
