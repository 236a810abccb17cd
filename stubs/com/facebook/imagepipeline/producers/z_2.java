// Stand-in for an obfuscated copy of Fresco's HttpUrlConnectionNetworkFetcher: P = downloadFrom(uri, maxRedirects) following redirects, e = its monotonic clock.
package com.facebook.imagepipeline.producers;

import android.net.Uri;
import android.os.SystemClock;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class z_2 {
    /** MonotonicClock: now in milliseconds. */
    public interface Clock {
        long now();
    }

    public final Clock e = SystemClock::uptimeMillis;
    private final int timeoutMs;

    public z_2(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public HttpURLConnection P(Uri uri, int maxRedirects) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        // Only the connect timeout is set here, while Fresco's fetcher also sets its user agent
        // and configured request headers on the connection before reading the response.
        connection.setConnectTimeout(timeoutMs);
        int code = connection.getResponseCode();
        if (code >= 200 && code < 300) {
            return connection;
        }
        if (code == 300 || code == 301 || code == 302 || code == 303 || code == 307 || code == 308) {
            String location = connection.getHeaderField("Location");
            connection.disconnect();
            Uri next = location == null ? null : Uri.parse(location);
            String scheme = uri.getScheme();
            // HttpURLConnection follows same-scheme redirects itself; a scheme change is followed here.
            if (maxRedirects > 0 && next != null && !java.util.Objects.equals(next.getScheme(), scheme)) {
                return P(next, maxRedirects - 1);
            }
            throw new IOException(maxRedirects == 0 ? "URL " + uri + " follows too many redirects" : "URL " + uri + " returned " + code + " without a valid redirect");
        }
        connection.disconnect();
        throw new IOException("Image URL " + uri + " returned HTTP code " + code);
    }
}
