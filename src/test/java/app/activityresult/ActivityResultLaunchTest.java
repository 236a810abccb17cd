package app.activityresult;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.activity.HostActivity;
import app.coroutines.jvm.SuspendLambda;
import com.facebook.react.runtime.ReactHostImpl;
import com.welrania.app.app.MainActivity;
import expo.modules.kotlin.AppContext;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ActivityResultLaunchTest {
    @Test
    public void launchFromMainActivityResumesWithTheParsedResult() {
        // Installed before buildActivity, because setup() runs the activity's creation at once.
        host.AndroidKeyStoreHost.install();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ResultContract pick = new ResultContract() {
            @Override
            public Intent createIntent(HostActivity context, Serializable input) {
                return new Intent(Intent.ACTION_PICK).setType((String) input);
            }

            @Override
            public Object parseResult(Serializable input, int resultCode, Intent intent) {
                return input + " " + resultCode + " " + intent.getDataString();
            }
        };
        // The Expo runtime's manager: it registers the contract once the resumed activity is announced.
        AppContext appContext = new AppContext(((ReactHostImpl) activity.getReactHost()).c());
        // Runs the main-looper tasks queued while AppContext was built, before any launch is
        // attempted.
        ShadowLooper.idleMainLooper();
        Object[] outcome = new Object[1];
        // Stores the value that the state machine finally resumes with, for the last assertion.
        Continuation<Object> done = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                outcome[0] = result;
            }
        };
        // A hand-rolled state machine: step records which suspension point the next invokeSuspend
        // call continues from.
        new SuspendLambda(1, done) {
            int step;

            @Override
            protected Object invokeSuspend(Object result) {
                // Step 0 asks for a launcher. If the call suspends, returning COROUTINE_SUSPENDED
                // parks the lambda, and it is resumed later with the launcher as result.
                if (step == 0) {
                    step = 1;
                    result = appContext.activityResultsManager.launch(pick, (input, output) -> { }, this);
                    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return result;
                    }
                }
                if (step == 1) {
                    step = 2;
                    return ((ActivityResultLauncher) result).launch2("image/*", this);
                }
                return result;
            }
        }.resumeWith(Unit.INSTANCE);
        // Lets posted work run so the pick intent has actually been started before the shadow is
        // queried.
        ShadowLooper.idleMainLooper();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("image/*", started.intent.getType());
        // Delivering the result through the shadow completes the pending launch, and outcome[0] is
        // already set when the next assertion runs.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://media/1")));

        assertEquals("image/* -1 content://media/1", outcome[0]);
    }
}
