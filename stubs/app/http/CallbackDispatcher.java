// Stand-in for an obfuscated copy of Retrofit's DefaultCallAdapterFactory.ExecutorCallbackCall: the call whose callbacks run on executor.
package app.http;

import java.util.concurrent.Executor;

public class CallbackDispatcher extends NetworkCall {
    public final Executor executor;
    public final NetworkCall delegate;

    public CallbackDispatcher(Executor executor, NetworkCall delegate) {
        super(delegate.real);
        this.executor = executor;
        this.delegate = delegate;
    }
}
