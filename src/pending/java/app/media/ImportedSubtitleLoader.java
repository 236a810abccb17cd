package app.media;

import com.facebook.react.bridge.ReactApplicationContext;
import com.welrania.app.feature.learning.LearningJob;
import com.welrania.app.feature.learning.PlayerCommandContinuation;

import coroutines.CoroutineRunner;
import coroutines.DispatcherRegistry;
import dispatch.Dispatcher;
import dispatch.IoContext;

public final class ImportedSubtitleLoader {

    /**
     * Runs a LearningJob on the shared IO context; the result is whatever CoroutineRunner.runIn
     * returns for this continuation.
     */
    public static Object loadSubtitles(ReactApplicationContext context, String source, int[] parameters, PlayerCommandContinuation continuation) {
        Dispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
        IoContext ioContext = IoContext.SHARED;
        LearningJob function2 = new LearningJob(context, source, parameters, null, 2);
        return CoroutineRunner.runIn(ioContext, function2, continuation);
    }
}
