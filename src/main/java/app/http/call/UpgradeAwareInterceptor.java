/*
 * Routes outgoing requests. A request whose Upgrade header fk.v_2.b0 matches with "websocket" goes
 * straight on through chain.b; every other request goes to the delegate taken from lazyDelegate.
 */
package app.http.call;

import android.content.Context;

import app.tasks.IndexedSupplier;

import zk.j0_2;

public final class UpgradeAwareInterceptor implements zk.x_2 {

    public final Context appContext;

    public final ug.m lazyDelegate;

    public UpgradeAwareInterceptor(Context context) {
        this.appContext = context;
        this.lazyDelegate = new ug.m(new IndexedSupplier(11, this));
    }

    @Override
    public final j0_2 a(el.e_2 chain) {
        b2.l request = chain.e;
        // websocket upgrades bypass the delegate interceptor
        return fk.v_2.b0(((zk.v_2) request.n).a("Upgrade"), "websocket") ? chain.b(request) : ((zb.c_2) this.lazyDelegate.getValue()).a(chain);
    }
}
