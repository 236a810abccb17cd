// Stand-in for an obfuscated merged callback-step class; kind 25 is Cronet's onResponseStarted delivery (STARTED to AWAITING_READ, then the callback hears the response info).
package callbacks;

import j8.Dispatcher;
import org.chromium.net.impl.g0;
import org.chromium.net.impl.h0_2;

public final class MultiCallback implements h0_2 {
    public final int kind;
    public final Object target;

    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a() {
        switch (kind) {
            case 25: {
                Dispatcher dispatcher = (Dispatcher) target;
                g0 request = dispatcher.request;
                if (request.f.compareAndSet(1, 4)) {
                    dispatcher.listener.onResponseStarted(request.n);
                }
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
