// Stand-in for an obfuscated copy of kotlinx-coroutines' HandlerContext: C is its Handler; dispatcher is the real Handler dispatcher over it.
package ko;

import android.os.Handler;

import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class d_2 {
    public final Handler C;
    public final HandlerDispatcher dispatcher;

    public d_2(Handler handler, String name) {
        this.C = handler;
        this.dispatcher = HandlerDispatcherKt.from(handler, name);
    }
}
