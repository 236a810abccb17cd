// Stand-in for the one-shot OkHttp request body (isOneShot true: it can be written once, so it is never retried or replayed on a redirect).
package app.http.body;

import okhttp3.RequestBody;

public class OneShotBody extends zk.h0_2 {
    public OneShotBody(RequestBody real) {
        super(real);
    }

    @Override
    public boolean isOneShot() {
        return true;
    }
}
