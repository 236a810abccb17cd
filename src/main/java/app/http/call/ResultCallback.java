/*
 * Delivers outcomes to a single continuation from three callback interfaces. x reads the response
 * body as text into an HttpResult and closes the response. E, d and f deliver a failure or a
 * value, and onSuccess delivers ug.y_2.a.
 */
package app.http.call;

import expo.modules.kotlin.exception.CodedException;
import expo.modules.kotlin.exception.UnexpectedException;

import java.io.IOException;

import zf.y_2;

import zk.j0_2;
import zk.l0_2;

public final class ResultCallback implements zk.j_2, g.b_2, hg.d_2 {

    public final ik.k_2 continuation;

    public ResultCallback(ik.k_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public void E(dl.i_2 call, IOException iOException) {
        ik.k_2 cancellableContinuation = this.continuation;
        // E, d and x deliver only while continuation.a() is true; f and onSuccess call
        // continuation.f() without that check.
        if (cancellableContinuation.a()) {
            cancellableContinuation.f(y_2.n(iOException));
        }
    }

    @Override
    public void d(Object obj) {
        ik.k_2 cancellableContinuation = this.continuation;
        if (cancellableContinuation.a()) {
            cancellableContinuation.f(obj);
        }
    }

    @Override
    public void f(Exception exc) {
        ug.j_2 failure;
        // A CodedException is passed on as it is; any other exception is wrapped in
        // UnexpectedException first.
        if (exc instanceof CodedException) {
            failure = y_2.n((CodedException) exc);
        } else {
            failure = y_2.n(new UnexpectedException(exc));
        }
        this.continuation.f(failure);
    }

    @Override
    public void onSuccess() {
        this.continuation.f(ug.y_2.a);
    }

    @Override
    public void x(dl.i_2 call, j0_2 response) {
        ik.k_2 cancellableContinuation = this.continuation;
        try {
            try {
                // keeps the IOException handler valid for body reads that declare no checked exception
                if (false) {
                    throw (IOException) null;
                }
                l0_2 body = response.q;
                String text = body != null ? body.y() : null;
                // A missing body or null text becomes an empty string, so the HttpResult built
                // here never has a null body.
                HttpResult httpResult = new HttpResult(response.n, text == null ? "" : text);
                if (cancellableContinuation.a()) {
                    cancellableContinuation.f(httpResult);
                }
            } catch (IOException e) {
                if (cancellableContinuation.a()) {
                    cancellableContinuation.f(y_2.n(e));
                }
            }
        } catch (Throwable th) {
            // On a throwable, il.d_2.d receives the response and the throwable before it is
            // rethrown, so the close() below is skipped on that path.
            try {
                throw th;
            } finally {
                il.d_2.d(response, th);
            }
        }
        response.close();
    }
}
