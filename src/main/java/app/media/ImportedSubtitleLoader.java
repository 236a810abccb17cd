/*
 * Starts subtitle loading for an imported source by running a LearningJob with the caller's
 * arguments inside the shared IO context.
 */
package app.media;

import com.facebook.react.bridge.ReactApplicationContext;
import com.welrania.app.feature.learning.LearningJob;

import coroutines.CoroutineRunner;
import coroutines.DispatcherRegistry;
import dispatch.Dispatcher;
import dispatch.IoContext;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;

public final class ImportedSubtitleLoader {

    /**
     * Runs a LearningJob on the shared IO context; the result is whatever withContext returns for
     * this continuation.
     */
    public static Object loadSubtitles(ReactApplicationContext context, String source, int[] parameters, Continuation continuation) {
        Dispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
        IoContext ioContext = IoContext.SHARED;
        LearningJob function2 = new LearningJob(context, source, parameters, null, 2);
        // withContext returns the job's result directly, or the suspension marker when the caller
        // must wait for the continuation to resume.
        return BuildersKt.withContext(ioContext.context, function2, continuation);
    }
}
