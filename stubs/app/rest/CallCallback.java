// Stand-in for Retrofit's Callback, with the stand-in call and response.
package app.rest;

public interface CallCallback {
    void onResponse(HttpCall call, ParsedResponse response);

    void onFailure(HttpCall call, Throwable t);
}
