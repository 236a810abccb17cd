package com.welrania.app.feature.learning;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.fabric.ComponentFactory;
import com.facebook.react.runtime.BridgeDispatcher;
import com.facebook.react.runtime.ReactHostDelegate;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.uimanager.ViewManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppUpdateModuleTest {
    @After
    public void restoreOutput() {
        BridgeDispatcher.setOutput(System.out);
    }

    @Test
    public void infoResolvesTheDeviceAndTheSavedRelease() {
        ReactHostDelegate delegate = new ReactHostDelegate() {
            @Override public String getJsMainModulePath() { return "index"; }
            @Override public List<ReactPackage> getReactPackages() {
                return Collections.singletonList(new ReactPackage() {
                    @Override public List<NativeModule> createNativeModules(ReactApplicationContext context) {
                        return Collections.singletonList(new AppUpdateModule(context));
                    }
                    @Override public List<ViewManager> createViewManagers(ReactApplicationContext context) {
                        return Collections.emptyList();
                    }
                });
            }
            @Override public void handleInstanceException(Exception error) { throw new RuntimeException(error); }
        };
        ReactHostImpl host = new ReactHostImpl(RuntimeEnvironment.getApplication(), delegate, new ComponentFactory());
        host.start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BridgeDispatcher.setOutput(new PrintStream(out, true));

        new BridgeDispatcher(host, RuntimeEnvironment.getApplication(),
                () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)), 5000)
                .runAll(Arrays.asList("WelraNiaUpdates.info", "WelraNiaUpdates.download [\"r1\"]"));

        String printed = out.toString(StandardCharsets.UTF_8);
        assertTrue(printed, printed.contains("[1] resolve \"{\\\"device\\\":{\\\"packageName\\\":\\\"com.welrania.app\\\""));
        assertTrue(printed, printed.contains("\\\"release\\\":null}\""));
        // No release is saved, so a download of another id resolves null.
        assertTrue(printed, printed.contains("[2] resolve null"));
    }
}
