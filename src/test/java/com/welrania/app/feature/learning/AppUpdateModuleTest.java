package com.welrania.app.feature.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import androidx.core.content.FileProvider;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.fabric.ComponentFactory;
import com.facebook.react.runtime.ReactHostDelegate;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.uimanager.ViewManager;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowSigningInfo;

import host.AppStart;

import server.LocalServer;

/**
 * WelraNiaUpdates.check asks the backend (the local server, behind an HTTPS front with the test
 * certificate in src/test/tls, which the JVM is told to trust, since the app only checks over HTTPS) and reports the
 * device, the offered release and the download state; info reports no download.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppUpdateModuleTest {
    private LocalServer server;
    private ServerSocket tls;

    @After
    public void stop() throws Exception {
        AppStart.restoreOutput();
        if (tls != null) tls.close();
        if (server != null) server.close();
        System.clearProperty(LocalServer.PROPERTY);
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
        System.clearProperty("javax.net.ssl.trustStoreType");
    }

    @Test
    public void checkOffersTheBackendsNewerRelease() throws Exception {
        JSONObject release = publish("00");
        AppStart bridge = bridge();

        bridge.run("WelraNiaUpdates.check", "WelraNiaUpdates.info");

        String printed = bridge.out.toString(StandardCharsets.UTF_8);
        assertTrue(printed, printed.contains("[1] resolve \"{\\\"device\\\":{\\\"packageName\\\":\\\"com.welrania.app\\\""));
        assertTrue(printed, printed.contains("\\\"update\\\":{\\\"id\\\":\\\"" + release.getString("id") + "\\\""));
        assertTrue(printed, printed.contains("[2] resolve") && printed.contains("\\\"download\\\":{\\\"state\\\":\\\"idle\\\"}"));
    }

    /**
     * download enqueues the release's APK with DownloadManager once its package and signing
     * certificate match; install checks the finished file's SHA-256 and opens the installer on it
     * through the FileProvider.
     */
    @Test
    public void downloadedReleaseGoesToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Signature signer = new Signature(new byte[] {4, 5, 6});
        StringBuilder certificate = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(signer.toByteArray())) certificate.append(String.format("%02x", b));
        SigningInfo signing = Shadow.newInstanceOf(SigningInfo.class);
        ((ShadowSigningInfo) Shadow.extract(signing)).setSignatures(new Signature[] {signer});
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signingInfo = signing;
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        String id = publish(certificate.toString()).getString("id");
        AppStart bridge = bridge();

        bridge.run("WelraNiaUpdates.download [\"" + id + "\"]");
        // Robolectric's DownloadManager only records the request: fetch what it names into its
        // destination and mark it done, as the system service would.
        long downloadId = app.getSharedPreferences("apk-updates", 0).getLong("downloadId", -1L);
        DownloadManager.Request request = shadowOf(app.getSystemService(DownloadManager.class)).getRequest(downloadId);
        ShadowDownloadManager.ShadowRequest download = shadowOf(request);
        File target = new File(download.getDestination().getPath());
        target.getParentFile().mkdirs();
        try (InputStream in = new URL(download.getUri().toString()).openStream()) {
            Files.copy(in, target.toPath());
        }
        download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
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

    /** Publishes an APK release on the local server, reached through the HTTPS front. */
    private JSONObject publish(String certificateSha256) throws Exception {
        server = LocalServer.start();
        File apk = File.createTempFile("update", ".apk");
        Files.write(apk.toPath(), new byte[] {1, 2, 3});
        JSONObject release = server.addApk(apk, "com.welrania.app", 2L, "2.0", certificateSha256);
        int port = Integer.parseInt(server.baseUrl().replaceAll(".*:(\\d+)/$", "$1"));
        tls = httpsFront(port);
        System.setProperty(LocalServer.PROPERTY, "https://localhost:" + tls.getLocalPort() + "/");
        System.setProperty("javax.net.ssl.trustStore", new File("src/test/tls/trust.p12").getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return release;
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

    /** A TLS listener on loopback that pipes each connection to the local server's port. */
    private static ServerSocket httpsFront(int backendPort) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(new File("src/test/tls/server.p12").toPath())) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        ServerSocket listener = context.getServerSocketFactory().createServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(() -> {
            while (!listener.isClosed()) {
                try {
                    Socket client = listener.accept();
                    Socket backend = new Socket(InetAddress.getLoopbackAddress(), backendPort);
                    pipe(client.getInputStream(), backend.getOutputStream(), backend);
                    pipe(backend.getInputStream(), client.getOutputStream(), client);
                } catch (Exception closed) {
                    return;
                }
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
        return listener;
    }

    private static void pipe(InputStream from, OutputStream to, Socket target) {
        Thread thread = new Thread(() -> {
            try {
                from.transferTo(to);
            } catch (Exception ignored) {
                // The other side closed.
            } finally {
                try {
                    target.close();
                } catch (Exception ignored) {
                    // Already closed.
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }
}
