// Stand-in for Retrofit's DefaultCallAdapterFactory.ExecutorCallbackCall: the real call, with callbacks delivered on an executor.
package app.http;

import java.util.concurrent.Executor;

import retrofit2.Call;

public class HttpCall {
    public final Executor executor;
    /** The real call the request runs on. */
    public final Call transmitter;

    public HttpCall(Executor executor, Call transmitter) {
        this.executor = executor;
        this.transmitter = transmitter;
    }
}
