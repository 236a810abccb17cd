/*
 * Forwards the outcome of three callback interfaces into sink.h. kind matters only in q0 and x: 2
 * selects the HTTP result path, and any other value passes the response or error on directly.
 */
package com.welrania.app.feature.learning;

import dd.c_2;
import dd.g_2;

import java.io.IOException;

public final class RequestCallback implements c_2, gq.h_2, ap.l {
    public final jo.k sink;
    public final int kind;

    public RequestCallback(jo.k deferred, int i) {
        this.kind = i;
        this.sink = deferred;
    }

    @Override
    public final void o(g_2 g_2Var) {
        // sink receives g_2Var.b() only when c() returns true, and null otherwise.
        this.sink.h(g_2Var.c() ? (fe.b_2) g_2Var.b() : null);
    }

    @Override
    public final void c(gq.e_2 e_2Var, gq.m0_2 m0_2Var) {
        this.sink.h(m0_2Var);
    }

    /**
     * With kind 2, the response becomes an mf.u_2 built from response.D and the body text. A
     * missing body or null text gives "", so a bodiless response yields an empty text.
     */
    @Override
    public final void q0(ep.i_2 clientCall, ap.u0_2 response) {
        switch (this.kind) {
            case 2:
                jo.k deferred = this.sink;
                try {
                    try {
                        // Keeps the IOException handler valid for the compiler.
                        if (false) {
                            throw (IOException) null;
                        }
                        ap.x0_2 body = response.G;
                        String bodyText = body != null ? body.y() : null;
                        mf.u_2 httpResult = new mf.u_2(response.D, bodyText == null ? "" : bodyText);
                        // The result is delivered only when deferred.a() returns true.
                        if (deferred.a()) {
                            deferred.h(httpResult);
                        }
                    } catch (IOException e) {
                        if (deferred.a()) {
                            deferred.h(g.f_2.h(e));
                        }
                    }
                } catch (Throwable th) {
                    w4.a_2.k(response, th);
                    throw th;
                }
                // The response is closed after success or a caught IOException. Any other
                // throwable goes to the helper together with the response and is rethrown.
                response.close();
                return;
            default:
                this.sink.h(response);
                return;
        }
    }

    @Override
    public final void x(ep.i_2 clientCall, IOException iOException) {
        // Kind 2 reports the error only when a() is true; other kinds skip it when A() is true.
        switch (this.kind) {
            case 2:
                jo.k deferred = this.sink;
                if (!deferred.a()) {
                    return;
                }
                deferred.h(g.f_2.h(iOException));
                return;
            default:
                jo.k deferred2 = this.sink;
                if (deferred2.A()) {
                    return;
                }
                deferred2.h(g.f_2.h(iOException));
                return;
        }
    }

    @Override
    public final void y(gq.e_2 e_2Var, Throwable th) {
        // The throwable reaches sink through g.f_2.h.
        this.sink.h(g.f_2.h(th));
    }
}
