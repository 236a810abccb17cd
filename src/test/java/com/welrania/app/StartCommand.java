package com.welrania.app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.react.runtime.BridgeDispatcher;
import com.facebook.react.runtime.ReactHostImpl;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README, "The start"): the Application from the manifest, then MainActivity
 * to resumed, then every line of the calls file given as -Dcalls=FILE played as JS would call.
 * Skipped when no calls file is given (before Robolectric builds the Application). The local
 * backend (server.LocalServer) runs on loopback for the whole run.
 */
@RunWith(StartCommand.Runner.class)
@org.robolectric.annotation.Config(shadows = StartCommand.PrintingWebView.class)
public class StartCommand {
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
            String calls = System.getProperty("calls");
            if (calls != null && !calls.isEmpty() && System.getProperty(server.LocalServer.PROPERTY) == null) {
                // The backend replacement starts before Robolectric builds the Application, so the
                // session store's default server is already the local one.
                try {
                    // -Dwelrania.tls=true: over TLS with the test certificate, which the JVM trusts.
                    server.LocalServer started = Boolean.getBoolean("welrania.tls") ? server.LocalServer.start(host.ApkHost.tls()) : server.LocalServer.start();
                    started.log = true;
                    System.out.println("server " + started.baseUrl());
                } catch (Exception failed) {
                    throw new InitializationError(failed);
                }
            }
        }

        @Override
        protected boolean isIgnored(FrameworkMethod method) {
            String calls = System.getProperty("calls");
            return calls == null || calls.isEmpty() || super.isIgnored(method);
        }
    }

    /** Robolectric's WebView runs no page: a script the app runs in one is printed as "webview-script SCRIPT". */
    @org.robolectric.annotation.Implements(android.webkit.WebView.class)
    public static class PrintingWebView extends org.robolectric.shadows.ShadowWebView {
        @Override
        @org.robolectric.annotation.Implementation
        protected void evaluateJavascript(String script, android.webkit.ValueCallback<String> callback) {
            super.evaluateJavascript(script, callback);
            BridgeDispatcher.print("webview-script " + script);
        }
    }

    @Test
    public void start() throws Exception {
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("calls")), StandardCharsets.UTF_8);
        long timeoutMs = Long.getLong("calls.timeout", 10000L);
        // Robolectric has no AndroidKeyStore; the session store keeps its key there.
        host.AndroidKeyStoreHost.install();
        // The installed app is signed (with the test certificate); the system's download service runs.
        host.ApkHost.signInstalledApp(org.robolectric.RuntimeEnvironment.getApplication());
        // The device is online (Wi-Fi, validated), as the work constraints and network checks see it.
        android.net.ConnectivityManager connectivity = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        android.net.NetworkCapabilities online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        // Android starts the manifest's content providers with the app; Robolectric does not:
        // androidx.startup's provider starts WorkManager (the sync and offline workers).
        if (!androidx.work.WorkManager.isInitialized()) {
            Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.welrania.app.androidx-startup");
        }

        Class<? extends Activity> mainActivity =
                Class.forName("com.welrania.app.app.MainActivity").asSubclass(Activity.class);
        // -Dshared=TEXT launches the app as a share of that text does.
        String shared = System.getProperty("shared");
        android.content.Intent launch = shared == null ? null : new android.content.Intent(android.content.Intent.ACTION_SEND)
                .setType("text/plain").putExtra(android.content.Intent.EXTRA_TEXT, shared);
        Activity activity = Robolectric.buildActivity(mainActivity, launch).setup().get();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        java.util.Set<android.app.Notification> reported = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
        org.robolectric.android.controller.ServiceController<?>[] foreground = {null};
        // Android creates the manifest's playback service when it is first bound or started, and
        // hands its binder to the bind of a media controller; Robolectric answers with no component.
        org.robolectric.android.controller.ServiceController<?>[] playback = {null};
        java.util.function.Supplier<org.robolectric.android.controller.ServiceController<?>> playbackService = () -> {
            if (playback[0] == null) {
                playback[0] = Robolectric.buildService(com.welrania.app.core.playback.WelraNiaPlaybackService.class).create();
            }
            return playback[0];
        };
        android.content.ComponentName playbackName = new android.content.ComponentName(app, com.welrania.app.core.playback.WelraNiaPlaybackService.class);
        android.content.Intent playbackBind = new android.content.Intent(androidx.media3.session.MediaSessionService.SERVICE_INTERFACE).setComponent(playbackName);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(playbackBind, playbackName, new android.os.Binder() {
            @Override
            public android.os.IInterface queryLocalInterface(String descriptor) {
                return ((android.app.Service) playbackService.get().get()).onBind(playbackBind).queryLocalInterface(descriptor);
            }
        });
        Runnable idle = () -> {
            host.ApkHost.completeDownloads(activity);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // Android runs WorkManager's foreground service, which posts a running worker's
            // notification, and the playback service; Robolectric only records that they were started.
            for (android.content.Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
                if (androidx.work.impl.foreground.SystemForegroundService.class.getName().equals(started.getComponent().getClassName())) {
                    if (foreground[0] == null) {
                        foreground[0] = Robolectric.buildService(androidx.work.impl.foreground.SystemForegroundService.class, started).create();
                    }
                    foreground[0].withIntent(started).startCommand(0, 1);
                } else if (playbackName.equals(started.getComponent())) {
                    playbackService.get().withIntent(started).startCommand(0, 1);
                }
            }
            for (android.service.notification.StatusBarNotification posted : app.getSystemService(android.app.NotificationManager.class).getActiveNotifications()) {
                if (reported.add(posted.getNotification())) {
                    BridgeDispatcher.notificationPosted(posted.getId(), posted.getNotification());
                }
            }
        };
        idle.run();

        ReactHostImpl host = ReactHostImpl.latest();
        assertNotNull("the app built no React host", host);
        // MainActivity's surface start has started the host; this only makes sure of it.
        host.start();
        BridgeDispatcher dispatcher = new BridgeDispatcher(host, activity, idle, timeoutMs);
        dispatcher.printRegistry();
        dispatcher.runAll(lines);
    }
}
