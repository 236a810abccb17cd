// Stand-in for a library result proxy: the result or error it holds, delivered on its executor.
package app.group;

import java.util.concurrent.Executor;

public class ProxyHolder {
    public final Executor executor;
    public volatile Object result;
    public volatile Exception error;

    public ProxyHolder(Executor executor) {
        this.executor = executor;
    }
}
