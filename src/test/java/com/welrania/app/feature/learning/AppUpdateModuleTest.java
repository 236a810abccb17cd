package com.welrania.app.feature.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.fabric.ComponentFactory;
import com.facebook.react.runtime.ReactHostDelegate;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.uimanager.ViewManager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import host.ApkHost;
import host.AppStart;

import server.LocalServer;

/**
 * WelraNiaUpdates.check asks the backend (the local server over TLS with the test certificate in
 * src/test/tls, which the JVM is told to trust, since the app only checks over HTTPS) and reports the
 * device, the offered release and the download state; info reports no download.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppUpdateModuleTest {
    private LocalServer server;

    @After
    public void stop() throws Exception {
        AppStart.restoreOutput();
        if (server != null) server.close();
        System.clearProperty(LocalServer.PROPERTY);
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
        System.clearProperty("javax.net.ssl.trustStoreType");
    }

    @Test
    public void checkOffersTheBackendsNewerRelease() throws Exception {
        JSONObject release = publish("update-150.apk", 150L);
        AppStart bridge = bridge();

        bridge.run("WelraNiaUpdates.check", "WelraNiaUpdates.info");

        String printed = bridge.out.toString(StandardCharsets.UTF_8);
        assertTrue(printed, printed.contains("[1] resolve \"{\\\"device\\\":{\\\"packageName\\\":\\\"com.welrania.app\\\""));
        assertTrue(printed, printed.contains("\\\"update\\\":{\\\"id\\\":\\\"" + release.getString("id") + "\\\""));
        assertTrue(printed, printed.contains("[2] resolve") && printed.contains("\\\"download\\\":{\\\"state\\\":\\\"idle\\\"}"));
    }

    /**
     * download enqueues the release's APK with DownloadManager once its package and signing
     * certificate match; install verifies the finished file (LearningTaskCoroutine kind 2) and
     * opens the installer on it through the FileProvider.
     */
    @Test
    public void downloadedReleaseGoesToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApkHost.signInstalledApp(app);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        String id = publish("update-150.apk", 150L).getString("id");
        AppStart bridge = bridge();

        bridge.run("WelraNiaUpdates.download [\"" + id + "\"]");
        ApkHost.completeDownloads(app);
        // FileProvider keeps each authority's roots in a static cache, which an earlier test in this
        // sandbox may have filled with its own (since deleted) external files directory.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        bridge.run("WelraNiaUpdates.install");

        String printed = bridge.out.toString(StandardCharsets.UTF_8);
        assertTrue(printed, printed.contains("[1] resolve \"{\\\"state\\\":\\\"downloading\\\""));
        assertTrue(printed, printed.contains("[1] resolve \"{\\\"permissionRequired\\\":false}\""));
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("content://com.welrania.app.files/updates/" + id + ".apk", installer.getDataString());
    }

    /** install refuses an APK built for another package, or whose versionCode is not the release's. */
    @Test
    public void installRefusesAnotherPackageOrVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApkHost.signInstalledApp(app);
        String otherPackage = publish("other-151.apk", 151L).getString("id");
        AppStart bridge = bridge();

        bridge.run("WelraNiaUpdates.download [\"" + otherPackage + "\"]");
        ApkHost.completeDownloads(app);
        bridge.run("WelraNiaUpdates.install");
        String otherVersion = server.addApk(new File("src/test/tls/update-150.apk"), "com.welrania.app", 152L, "0.2.9").getString("id");
        bridge.run("WelraNiaUpdates.download [\"" + otherVersion + "\"]");
        ApkHost.completeDownloads(app);
        bridge.run("WelraNiaUpdates.install");

        String printed = bridge.out.toString(StandardCharsets.UTF_8);
        assertEquals(printed, 2, printed.split("reject .*APK identity or version verification failed", -1).length - 1);
    }

    /** Publishes an APK of src/test/tls as a com.welrania.app release on the local server, over TLS. */
    private JSONObject publish(String apk, long versionCode) throws Exception {
        server = LocalServer.start(ApkHost.tls());
        return server.addApk(new File("src/test/tls/" + apk), "com.welrania.app", versionCode, "0.2.7");
    }

    /** Starts a host with the update module alone, and a bridge onto it with the Application as view context. */
    private static AppStart bridge() {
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
        return new AppStart(host, RuntimeEnvironment.getApplication());
    }
}
