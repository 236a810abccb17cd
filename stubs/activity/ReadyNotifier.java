// Stand-in for androidx.activity's FullyDrawnReporter: reports "fully drawn" once no reporter is left.
package activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public class ReadyNotifier {
    public final Executor executor;
    public final Function0 reportFullyDrawn;
    public final Object lock = new Object();
    public int reporterCount;
    public boolean reportPosted;
    public boolean reportedFullyDrawn;
    public final List<Function0> onReportCallbacks = new ArrayList<>();

    public ReadyNotifier(Executor executor, Function0 reportFullyDrawn) {
        this.executor = executor;
        this.reportFullyDrawn = reportFullyDrawn;
    }

    /** The posted report step: with no reporter left, reports once and tells every waiting callback. */
    public static void notifyReady(ReadyNotifier notifier) {
        synchronized (notifier.lock) {
            notifier.reportPosted = false;
            if (notifier.reporterCount == 0 && !notifier.reportedFullyDrawn) {
                notifier.reportFullyDrawn.invoke();
                notifier.reportedFullyDrawn = true;
                for (Function0 callback : notifier.onReportCallbacks) {
                    callback.invoke();
                }
                notifier.onReportCallbacks.clear();
            }
        }
    }
}
