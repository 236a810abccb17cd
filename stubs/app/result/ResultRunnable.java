// Stand-in for a library runnable that hands a result proxy's outcome to its callback (kind 0: result or error).
package app.result;

import app.group.ProxyHolder;

public final class ResultRunnable implements Runnable {
    public final int kind;
    public final ResultCallback callback;
    public final ProxyHolder holder;

    public ResultRunnable(int kind, ResultCallback callback, ProxyHolder holder) {
        this.kind = kind;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public void run() {
        Exception error = holder.error;
        if (error != null) {
            callback.onError(error);
        } else {
            callback.onResult(holder.result);
        }
    }
}
