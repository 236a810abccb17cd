// Stand-in for an R8-merged library Runnable: kind 13 hands a result to an AndroidX core-provider reply consumer, kind 22 tells a Cronet Java request's callback of a redirect.
package app.proxy;

public final class ProxyChangeTask implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public ProxyChangeTask(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13:
                ((i0.e_2) a).accept(b);
                return;
            case 22: {
                org.chromium.net.impl.d0_2 request = (org.chromium.net.impl.d0_2) a;
                try {
                    request.c.l(request, (org.chromium.net.impl.k0_2) b, request.o);
                } catch (Exception e) {
                    org.chromium.net.impl.d0_2.e(request, "onRedirectReceived", e);
                }
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
