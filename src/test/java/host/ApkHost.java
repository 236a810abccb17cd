package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.database.Cursor;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.security.cert.Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowSigningInfo;

import server.LocalServer;

/**
 * What Android does around an APK update and Robolectric leaves out, for the start command and the
 * tests: TLS with the test certificate in src/test/tls (the JVM trusts it), the installed app signed
 * with that certificate, and the system's download service, which fetches each enqueued download
 * into its destination and marks it done. Android's package parser reads an archive's signers with
 * native code Robolectric lacks: for an APK it fetched, the service keeps what Robolectric's parser
 * reads from its manifest, with the signer of its JAR signature.
 */
public final class ApkHost {
    private static final char[] PASSWORD = "changeit".toCharArray();

    private ApkHost() {}

    /** A server TLS context with src/test/tls/server.p12; from now on the JVM trusts its certificate. */
    public static SSLContext tls() throws Exception {
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys(), PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        System.setProperty("javax.net.ssl.trustStore", new File("src/test/tls/trust.p12").getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return context;
    }

    /** The installed app is signed with the test certificate, as the APKs in src/test/tls are. */
    public static void signInstalledApp(Context context) throws Exception {
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signingInfo =
                signing(keys().getCertificate("local"));
    }

    /** Fetches every download not done yet into its destination and marks it successful with its bytes received and total, as the system's service records them (or failed). */
    public static void completeDownloads(Context context) {
        DownloadManager manager = context.getSystemService(DownloadManager.class);
        try (Cursor cursor = manager.query(new DownloadManager.Query())) {
            while (cursor.moveToNext()) {
                ShadowDownloadManager.ShadowRequest request =
                        shadowOf(shadowOf(manager).getRequest(cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID))));
                if (request.getStatus() == DownloadManager.STATUS_SUCCESSFUL || request.getStatus() == DownloadManager.STATUS_FAILED) {
                    continue;
                }
                File target = new File(request.getDestination().getPath());
                try (InputStream in = new URL(request.getUri().toString()).openStream()) {
                    target.getParentFile().mkdirs();
                    long bytes = Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    request.setBytesSoFar(bytes);
                    request.setTotalSize(bytes);
                    keepParsed(context, target);
                    request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
                } catch (Exception failed) {
                    request.setStatus(DownloadManager.STATUS_FAILED);
                }
            }
        }
    }

    /** For an APK signed by JAR signature: the parser's answer with its signer, for any flags. */
    private static void keepParsed(Context context, File apk) throws Exception {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apk.getPath(), 0);
        Certificate signer = info == null ? null : LocalServer.signer(apk);
        if (signer != null) {
            info.signingInfo = signing(signer);
            shadowOf(context.getPackageManager()).setPackageArchiveInfo(apk.getPath(), info);
        }
    }

    private static SigningInfo signing(Certificate certificate) throws Exception {
        SigningInfo signing = Shadow.newInstanceOf(SigningInfo.class);
        ((ShadowSigningInfo) Shadow.extract(signing)).setSignatures(new Signature[] {new Signature(certificate.getEncoded())});
        return signing;
    }

    private static KeyStore keys() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(new File("src/test/tls/server.p12").toPath())) {
            keys.load(in, PASSWORD);
        }
        return keys;
    }
}
