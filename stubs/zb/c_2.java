// Stand-in for the OkHttp interceptor the upgrade-aware interceptor builds lazily from the app context and sends every non-websocket request through (its library is not in the tree): it hands the request on down the chain.
package zb;

import android.content.Context;

public class c_2 implements zk.x_2 {
    public final Context context;

    public c_2(Context context) {
        this.context = context;
    }

    @Override
    public zk.j0_2 a(el.e_2 chain) {
        return chain.b(chain.e);
    }
}
