// Stand-in for Retrofit's Callback: told the response or the failure of a call.
package app.http;

public interface HttpCallback {
    void onResponse(HttpCall call, HttpResponse response);

    void onFailure(HttpCall call, Throwable t);
}
