// Stand-in for an obfuscated copy of Retrofit's Call under its adapter-facing name: addCallback = enqueue (hands on to the real call).
package http;

public class HttpCall extends gq.e_2 {
    public HttpCall(retrofit2.Call real) {
        super(real);
    }

    public void addCallback(gq.h_2 callback) {
        real.enqueue(new retrofit2.Callback() {
            @Override
            public void onResponse(retrofit2.Call call, retrofit2.Response response) {
                callback.c(HttpCall.this, new gq.m0_2(response));
            }

            @Override
            public void onFailure(retrofit2.Call call, Throwable t) {
                callback.y(HttpCall.this, t);
            }
        });
    }

    public void cancel() {
        real.cancel();
    }
}
