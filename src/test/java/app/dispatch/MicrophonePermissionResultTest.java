/*
 * Checks how AppModule answers the promises waiting on the microphone permission. In the first
 * case, promises queued in permissionWaiters are resolved by a grant that comes back through
 * MainActivity's permission result. In the second, requests made with no activity to prompt are
 * answered blocked. In both cases each waiter gets exactly one answer and the queue ends empty, so
 * no promise is left pending.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.welrania.app.app.MainActivity;
import com.welrania.app.feature.learning.AppModule;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MicrophonePermissionResultTest {
    @Test
    public void grantOnRequestCode7301ResolvesEveryWaiter() {
        host.AndroidKeyStoreHost.install();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppModule module = new AppModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        List<Object> answers = new ArrayList<>();
        module.permissionWaiters.add(new PromiseImpl(args -> answers.add(args[0]), args -> answers.add("rejected")));
        module.permissionWaiters.add(new PromiseImpl(args -> answers.add(args[0]), args -> answers.add("rejected")));
        String[] microphone = {"android.permission.RECORD_AUDIO"};

        // The result below reuses 7301, the code this callback is registered under, which is how
        // the grant reaches the module's waiters.
        activity.requestPermissionsWithCallback(microphone, 7301, new ActionDispatcher(3, module));
        // 0 in grantResults is PackageManager.PERMISSION_GRANTED, so both queued promises resolve
        // with true.
        activity.onRequestPermissionsResult(7301, microphone, new int[]{0});

        assertEquals(List.of(true, true), answers);
        assertTrue(module.permissionWaiters.isEmpty());
    }

    @Test
    public void aRequestWithNoActivityToPromptAnswersBlocked() {
        AppModule module = new AppModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        List<Object> answers = new ArrayList<>();
        module.microphonePermission("request", new PromiseImpl(args -> answers.add(args[0]), args -> answers.add("rejected")));
        module.microphonePermission("request", new PromiseImpl(args -> answers.add(args[0]), args -> answers.add("rejected")));
        // Idling the main looper runs any work the two requests posted there before the answers
        // are read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        // Here each answer is a JSON string with status blocked, not the boolean the grant path
        // gives.
        assertEquals(List.of("{\"status\":\"blocked\"}", "{\"status\":\"blocked\"}"), answers);
        assertTrue(module.permissionWaiters.isEmpty());
    }
}
