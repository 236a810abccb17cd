/*
 * Passes a request straight to the chain when go.t_2.X matches its url.b() against /api/files/ and
 * it carries an Authorization header, or when go.t_2.R matches its Upgrade header against
 * websocket. Every other request goes to the DelegateInterceptor returned by
 * cacheClient.getValue().
 */
package app.api;

import android.content.Context;

import ap.c0_2;
import ap.e0_2;
import ap.f0;
import ap.u0_2;

import app.callbacks.FocusCallback;
import app.network.DelegateInterceptor;

public final class BypassInterceptor implements f0 {
    public final Context context;
    public final tk.m_2 cacheClient;

    public BypassInterceptor(Context context) {
        this.context = context;
        FocusCallback callback = new FocusCallback(25, this);
        this.cacheClient = new tk.m_2(callback);
    }

    @Override
    public final u0_2 a(fp.f_2 chain) {
        a2.m_2 request = chain.e;
        e0_2 url = (e0_2) request.y;
        c0_2 headers = (c0_2) request.D;
        if (go.t_2.X(url.b(), "/api/files/", false) && headers.a("Authorization") != null) {
            return chain.b(request);
        }
        if (go.t_2.R(headers.a("Upgrade"), "websocket")) {
            return chain.b(request);
        }
        return ((DelegateInterceptor) this.cacheClient.getValue()).a(chain);
    }
}
