// Stand-in for the other build's name of a merged runnable (app.measurement.MultiTaskRunnable's five-argument form); kind 15 is Room's transaction-thread step of a suspending transaction, kind 22 is Cronet's followRedirect step.
package measurement;

import java.net.URI;

import org.chromium.net.impl.g0;
import org.chromium.net.impl.n0_2;

public final class DeferredTask implements Runnable {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final int kind;

    public DeferredTask(Object primary, Object secondary, Object tertiary, int kind, byte marker) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15:
                storage.TransactionRunner.run((async.CancellableResume) primary, (storage.Database) secondary, (kotlin.jvm.functions.Function2) tertiary);
                return;
            case 22: {
                g0 request = (g0) primary;
                String location = (String) secondary;
                n0_2 info = (n0_2) tertiary;
                // A relative location is resolved against the current URL and joins the url chain.
                String fullUrl = URI.create(request.l).resolve(location).toString();
                request.o = fullUrl;
                request.e.add(fullUrl);
                request.i(2, 3, () -> request.a.dispatch(() -> request.a.listener.onRedirectReceived(info, fullUrl), "onRedirectReceived"));
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
