/*
 * Provides one interceptor class whose single method a() switches on type, reading payload as that
 * mode's collaborator: API timeouts, standard headers with cookies and gzip, retries and
 * follow-ups, local file and asset URLs, or progress reporting. In retry mode a() loops on
 * chain.b, asks isRecoverable whether a failure can be retried, and asks followUpRequest for the
 * next request. Both helpers cast payload to e0, so they only work on a retry-mode instance.
 * retryAfterSeconds feeds the 408 and 503 decisions in followUpRequest. notFound builds the 404
 * reply used by the local-file mode. Every throwable from a() is rethrown unchanged through
 * sneakyThrow.
 */
package app.http.call;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.lang.ref.WeakReference;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketTimeoutException;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.net.SocketFactory;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

import app.bridge.MissingContextException;
import app.filesystem.task.ProgressSource;
import app.http.body.OneShotBody;
import zk.e0;
import zk.f0_2;
import zk.h0_2;
import zk.i0_2;
import zk.j0_2;
import zk.l0_2;
import zk.m0_2;
import zk.y_2;

/**
 * Interceptor whose behaviour is chosen by {@link #type}: 0 applies the API timeouts,
 * 1 fills in standard request headers, cookies and transparent gzip, 2 retries and follows
 * up requests, 3 serves local file and asset URLs, anything else reports body progress.
 */
public final class RequestInterceptor implements zk.x_2 {
    public final int type;
    /**
     * Its class depends on type: ApiClient for 0, zk.p_2 cookie jar for 1, e0 client for 2,
     * WeakReference to the React context for 3, and a dl.n_2 listener otherwise. A payload of the
     * wrong class fails with ClassCastException when it is first used.
     */
    public final Object payload;

    public RequestInterceptor(final int type, final Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public RequestInterceptor(final zk.p_2 cookieJar) {
        this.type = 1;
        this.payload = cookieJar;
    }

    /**
     * Keeps the context behind a weak reference so the interceptor does not hold it alive; once it
     * has been collected, asset requests throw MissingContextException.
     */
    public RequestInterceptor(final ReactApplicationContext reactApplicationContext) {
        this.type = 3;
        this.payload = new WeakReference<>(reactApplicationContext);
    }

    /**
     * Returns defaultDelay when there is no Retry-After header, the parsed number when the header
     * is all digits (for example "120" gives 120), and Integer.MAX_VALUE for any other form, such
     * as a date. A digit string too large for int makes Integer.valueOf throw
     * NumberFormatException.
     */
    public static int retryAfterSeconds(final j0_2 response, final int defaultDelay) {
        final String header = response.p.a("Retry-After");
        if (header == null) {
            return defaultDelay;
        }
        final Pattern pattern = Pattern.compile("\\d+");
        if (pattern.matcher(header).matches()) {
            final Number number = Integer.valueOf(header);
            return number.intValue();
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Builds a synthetic HTTP/1.1 404 response for the given request, with a text/plain body
     * reading "File not found" and no headers. The local-file mode uses it when a file or asset
     * cannot be opened.
     */
    public static j0_2 notFound(final b2.l request) {
        final ArrayList<String> headerValues = new ArrayList<>(20);
        y_2 mediaType = zk.d_2.h("text/plain");
        Charset charset = fk.a.a;
        final String charsetName = mediaType.a("charset");
        Charset forName = null;
        if (charsetName != null) {
            try {
                forName = Charset.forName(charsetName);
            }
            catch (IllegalArgumentException ex) {
                forName = null;
            }
        }
        // The text/plain media type carries no charset parameter, so this branch appends
        // charset=utf-8 and charset keeps its fk.a.a default.
        if (forName == null) {
            mediaType = zk.d_2.s(mediaType + "; charset=utf-8");
        }
        else {
            charset = forName;
        }
        final ol.j_2 buffer = new ol.j_2();
        if (14 > "File not found".length()) {
            final StringBuilder sb = new StringBuilder();
            sb.append("endIndex > string.length: ");
            sb.append(14);
            sb.append(" > ");
            sb.append("File not found".length());
            throw new IllegalArgumentException(sb.toString());
        }
        // With the default charset the string is written straight into the buffer; any other
        // charset is first encoded to bytes.
        if (charset.equals(fk.a.a)) {
            buffer.z0(0, 14, "File not found");
        }
        else {
            final String substring = "File not found".substring(0, 14);
            final byte[] bytes = substring.getBytes(charset);
            buffer.write(bytes, 0, bytes.length);
        }
        // The buffer's byte count becomes the body's declared content length.
        final long size = buffer.l;
        final el.f_2 body = new el.f_2(mediaType, size, buffer, 1);
        final zk.v_2 headers = new zk.v_2(headerValues.toArray(new String[0]));
        return new j0_2(request, f0_2.HTTP_1_1, "File not found", 404, null, headers, body, null, null, null, 0L, 0L, null);
    }

    /**
     * Returns the request to send after this response, or null when the response should be handed
     * back as it is. A 421 (after marking the connection), a 503 or a 408 returns the original
     * request unchanged, and a redirect returns a rebuilt request. It throws ProtocolException for
     * a 407 received while not going through an HTTP proxy.
     */
    public b2.l followUpRequest(final j0_2 response, final d2.p_2 exchange) throws ProtocolException {
        final h0_2 noBody = null;
        m0_2 route;
        dl.m connection;
        // The route comes from the exchange's connection and stays null without an exchange; only
        // the 407 branch reads it.
        if (exchange != null && (connection = (dl.m) exchange.f) != null) {
            route = connection.b;
        }
        else {
            route = null;
        }
        final int code = response.n;
        final b2.l request = response.k;
        final String method = (String) request.m_2;
        boolean maintainBody = false;
        // Codes 307 and 308 skip every status check below and go straight to redirect handling,
        // where they keep the original method and body.
        if (code != 307 && code != 308) {
            if (code == 401) {
                // Authentication challenges are not answered.
                ((e0) this.payload).q.getClass();
                return null;
            }
            if (code == 421) {
                final h0_2 body = (h0_2) request.o;
                // A 421 is retried only when the body is not one-shot and the exchange's host (d)
                // differs from its connection's host. A null exchange also gives up.
                if (body != null && body instanceof OneShotBody
                        || (exchange == null || jh.i_2.b(((dl.e_2) exchange.d).b.h_2.d, ((dl.m) exchange.f).b.a.h_2.d))) {
                    return null;
                }
                final dl.m coalescedConnection = (dl.m) exchange.f;
                // Sets k on that connection under its own lock before the same request is returned
                // for a retry.
                synchronized (coalescedConnection) {
                    coalescedConnection.k = true;
                }
                return response.k;
            }
            if (code == 503) {
                final j0_2 prior = response.t;
                // Retries only when there is no earlier 503 and Retry-After is exactly 0. An
                // absent header maps to MAX_VALUE here, so it gives up.
                if (prior != null && prior.n == 503 || retryAfterSeconds(response, Integer.MAX_VALUE) != 0) {
                    return null;
                }
                return response.k;
            }
            // Dereferences route, so reaching a 407 requires a non-null exchange with a
            // connection.
            if (code == 407) {
                if (route.b.type() != Proxy.Type.HTTP) {
                    throw new ProtocolException("Received HTTP_PROXY_AUTH (407) code while not using proxy");
                }
                // Proxy authentication challenges are not answered either.
                ((e0) this.payload).x.getClass();
                return null;
            }
            if (code == 408) {
                // A 408 is retried only when the client's p flag is set, the body is not one-shot,
                // the prior response was not also a 408, and Retry-After is absent or 0 (absent
                // maps to 0 here).
                if (!((e0) this.payload).p) {
                    return null;
                }
                final h0_2 body = (h0_2) request.o;
                if (body != null && body instanceof OneShotBody) {
                    return null;
                }
                final j0_2 prior = response.t;
                if (prior != null && prior.n == 408 || retryAfterSeconds(response, 0) > 0) {
                    return null;
                }
                return response.k;
            }
            // Of the remaining codes only 300 to 303 go on to redirect handling; all others end
            // the follow-ups.
            switch (code) {
                case 300:
                case 301:
                case 302:
                case 303:
                    break;
                default:
                    return null;
            }
        }
        final e0 client = (e0) this.payload;
        // Redirects are followed only when client.r is set. They also need a Location that
        // resolves against the original URL, and a target whose field a matches the original's
        // unless client.s allows a change.
        if (client.r) {
            final String location = response.p.a("Location");
            final b2.l originalRequest = response.k;
            if (location != null) {
                final zk.w_2 target = ((zk.w_2) originalRequest.l_2).h(location);
                if (target != null && (jh.i_2.b(target.a, ((zk.w_2) originalRequest.l_2).a) || client.s)) {
                    final j6.b_2 builder = originalRequest.O();
                    // Method and body are only rewritten when nb.a.J accepts the method. Otherwise
                    // the builder keeps them as they were.
                    if (nb.a.J(method)) {
                        final int responseCode = response.n;
                        // PROPFIND, or any 307 or 308, keeps the method and the original body. For
                        // example, POST answered with 302 becomes a GET with no body.
                        if (method.equals("PROPFIND") || responseCode == 308 || responseCode == 307) {
                            maintainBody = true;
                        }
                        if (!method.equals("PROPFIND") && responseCode != 308 && responseCode != 307) {
                            builder.q("GET", null);
                        }
                        else {
                            builder.q(method, maintainBody ? (h0_2) originalRequest.o : noBody);
                        }
                        // A dropped body also drops the headers that described it, so the GET does
                        // not announce a length or type it no longer has.
                        if (!maintainBody) {
                            ((pj.l) builder.n).s("Transfer-Encoding");
                            ((pj.l) builder.n).s("Content-Length");
                            ((pj.l) builder.n).s("Content-Type");
                        }
                    }
                    // Authorization is removed unless al.b_2.a accepts the original URL and the
                    // target as matching.
                    if (!al.b_2.a((zk.w_2) originalRequest.l_2, target)) {
                        ((pj.l) builder.n).s("Authorization");
                    }
                    builder.l = target;
                    return builder.g();
                }
            }
        }
        return null;
    }

    /**
     * Decides whether a failed attempt may be retried. It always returns false unless the client's
     * p flag is set, and it rejects one-shot bodies or missing files once sending has started.
     * Protocol errors, certificate-caused handshake failures, unverified peers and interruptions
     * are rejected too. Otherwise the answer comes from the call's route finder.
     */
    public boolean isRecoverable(final IOException ex, final dl.i_2 call, final b2.l request, final boolean requestSendStarted) {
        if (((e0) this.payload).p) {
            if (requestSendStarted) {
                final h0_2 body = (h0_2) request.o;
                if (body != null && body instanceof OneShotBody) {
                    return false;
                }
                if (ex instanceof FileNotFoundException) {
                    return false;
                }
            }
            if (ex instanceof ProtocolException) {
                return false;
            }
            if (ex instanceof InterruptedIOException) {
                // Of the interruptions, only a socket timeout before the request began sending can
                // be retried.
                if (!(ex instanceof SocketTimeoutException) || requestSendStarted) {
                    return false;
                }
            }
            else {
                if (ex instanceof SSLHandshakeException && ex.getCause() instanceof CertificateException) {
                    return false;
                }
                if (ex instanceof SSLPeerUnverifiedException) {
                    return false;
                }
            }
            final dl.e_2 finder = call.s;
            final int refusedStreamCount = finder.g;
            boolean canRetry;
            // With all three of the finder's counters g, h and i at zero there is nothing to
            // justify a retry.
            if (refusedStreamCount == 0 && finder.h == 0 && finder.i == 0) {
                canRetry = false;
            }
            else if (finder.j == null) {
                m0_2 nextRoute = null;
                // Reusing the current connection's route is tried only when g and h are at most 1
                // and i is 0. The connection must also have l == 0 and, checked under its lock,
                // must match the finder's address per al.b_2.a.
                if (refusedStreamCount <= 1 && finder.h <= 1 && finder.i <= 0) {
                    final dl.m connection = finder.c.t;
                    if (connection != null) {
                        synchronized (connection) {
                            if (connection.l == 0 && al.b_2.a(connection.b.a.h_2, finder.b.h_2)) {
                                nextRoute = connection.b;
                            }
                        }
                    }
                }
                if (nextRoute != null) {
                    // Storing the route in j means a later check takes the final else branch and
                    // retries at once.
                    finder.j = nextRoute;
                    canRetry = true;
                }
                else {
                    final b2.y_2 selection = finder.e;
                    // Without that route, a selection e with k() true allows a retry. Otherwise
                    // the selector's c() decides, and a missing selector allows one.
                    if (selection == null || !selection.k()) {
                        final dl.p_2 selector = finder.f;
                        if (selector != null) {
                            canRetry = selector.c();
                        }
                        else {
                            canRetry = true;
                        }
                    }
                    else {
                        canRetry = true;
                    }
                }
            }
            else {
                canRetry = true;
            }
            if (canRetry) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final j0_2 a(final el.e_2 chain) {
        try {
            switch (this.type) {
                default: {
                    // Passes the request through, then replaces the response body with a
                    // ProgressSource that wraps the original body and reports to the payload
                    // listener.
                    final j0_2 response = chain.b(chain.e);
                    final i0_2 responseBuilder = response.x();
                    final l0_2 body = response.q;
                    final dl.n_2 listener = (dl.n_2) this.payload;
                    responseBuilder.g = new ProgressSource(body, listener);
                    return responseBuilder.a();
                }
                case 3: {
                    final f0_2 protocol = f0_2.HTTP_1_1;
                    final b2.l request = chain.e;
                    String url = ((zk.w_2) request.l_2).i;
                    final int hostIndex = fk.n_2.q0(url, "http://filesystem.local", 0, 2);
                    if (hostIndex >= 0) {
                        final int end = 23 + hostIndex;
                        if (end < hostIndex) {
                            final StringBuilder sb = new StringBuilder();
                            sb.append("End index (");
                            sb.append(end);
                            sb.append(") is less than start index (");
                            sb.append(hostIndex);
                            sb.append(").");
                            throw new IndexOutOfBoundsException(sb.toString());
                        }
                        final StringBuilder sb2 = new StringBuilder();
                        sb2.append(url, 0, hostIndex);
                        sb2.append((CharSequence) "file://");
                        sb2.append(url, end, url.length());
                        url = sb2.toString();
                    }
                    j0_2 response;
                    // Only file URLs are served locally; every other URL continues down the chain
                    // untouched.
                    if (!fk.v_2.h0(url, "file://", false)) {
                        response = chain.b(request);
                    }
                    else if (fk.v_2.h0(url, "file:///android_asset/", false)) {
                        // The asset path is whatever fk.n_2.y0 leaves of the URL after the
                        // android_asset prefix.
                        final String assetPath = fk.n_2.y0(url, "file:///android_asset/");
                        final Context context = (Context) ((WeakReference) this.payload).get();
                        if (context == null) {
                            throw new MissingContextException(0);
                        }
                        try {
                            final InputStream open = context.getAssets().open(assetPath);
                            final ol.w_2 source = ol.b_2.c(ol.b_2.j(open));
                            final String guessed = URLConnection.guessContentTypeFromName(assetPath);
                            // The content type is guessed from the name. When it is unknown or
                            // fails to parse, the response falls back to application/octet-stream.
                            final String contentType = guessed == null ? "application/octet-stream" : guessed;
                            final y_2 parsed = zk.d_2.s(contentType);
                            final y_2 mediaType = parsed == null ? zk.d_2.h("application/octet-stream") : parsed;
                            // An asset stream's length is not known in advance, so the body
                            // declares -1.
                            final el.f_2 body = new el.f_2(mediaType, -1L, source, 1);
                            final String[] headerValues = new ArrayList<String>(20).toArray(new String[0]);
                            final zk.v_2 headers = new zk.v_2(headerValues);
                            response = new j0_2(request, protocol, "OK", 200, null, headers, body, null, null, null, 0L, 0L, null);
                        }
                        catch (IOException ex) {
                            // Any failure to open the asset becomes a 404 rather than an
                            // exception.
                            response = notFound(request);
                        }
                    }
                    else {
                        final String substring = url.substring(7);
                        final File file = new File(substring);
                        if (!file.exists()) {
                            response = notFound(request);
                        }
                        else {
                            final ol.w_2 source = ol.b_2.c(ol.b_2.i(file));
                            final String name = file.getName();
                            final String guessed = URLConnection.guessContentTypeFromName(name);
                            final String contentType = guessed == null ? "application/octet-stream" : guessed;
                            final y_2 parsed = zk.d_2.s(contentType);
                            final y_2 mediaType = parsed == null ? zk.d_2.h("application/octet-stream") : parsed;
                            // Unlike assets, a plain file declares its exact length from the file
                            // system.
                            final long length = file.length();
                            final el.f_2 body = new el.f_2(mediaType, length, source, 1);
                            final String[] headerValues = new ArrayList<String>(20).toArray(new String[0]);
                            final zk.v_2 headers = new zk.v_2(headerValues);
                            response = new j0_2(request, protocol, "OK", 200, null, headers, body, null, null, null, 0L, 0L, null);
                        }
                    }
                    return response;
                }
                case 2: {
                    b2.l request = chain.e;
                    final dl.i_2 call = chain.a;
                    // Collects every failure that was recovered from, so that a later fatal
                    // failure can have each of them attached through x7.b_2.c.
                    List recoveredFailures = vg.t.k;
                    int followUpCount = 0;
                    j0_2 priorResponse = null;
                    boolean newExchangeFinder = true;
                    while (true) {
                        // Each attempt needs call.v unset and, under the call's lock, neither x
                        // nor w set. A still-open previous response trips x.
                        if (call.v != null) {
                            throw new IllegalStateException("Check failed.");
                        }
                        synchronized (call) {
                            if (call.x) {
                                throw new IllegalStateException("cannot make a new request because the previous response is still open: please call response.close()");
                            }
                            if (call.w) {
                                throw new IllegalStateException("Check failed.");
                            }
                        }
                        // A fresh route finder is built only for a new request. After a recovered
                        // failure the old finder is kept, so the g, h and i counters that
                        // isRecoverable reads carry over between retries.
                        if (newExchangeFinder) {
                            final dl.n_2 connectionPool = call.n;
                            final zk.w_2 url = (zk.w_2) request.l_2;
                            final e0 client = call.k;
                            SSLSocketFactory sslSocketFactory;
                            ml.c_2 hostnameVerifier;
                            zk.k_2 certificatePinner;
                            // A URL with j set needs the client's SSL socket factory, hostname
                            // verifier and pinner. A client without an SSL factory cannot make
                            // such a request.
                            if (url.j) {
                                sslSocketFactory = client.z;
                                if (sslSocketFactory == null) {
                                    throw new IllegalStateException("CLEARTEXT-only client");
                                }
                                hostnameVerifier = client.D;
                                certificatePinner = client.E;
                            }
                            else {
                                sslSocketFactory = null;
                                hostnameVerifier = null;
                                certificatePinner = null;
                            }
                            final String host = url.d;
                            final int port = url.e;
                            final zk.b_2 dns = client.v;
                            final SocketFactory socketFactory = client.y;
                            final zk.b_2 proxyAuthenticator = client.x;
                            final List protocols = client.C;
                            final List connectionSpecs = client.B;
                            final ProxySelector proxySelector = client.w;
                            final zk.a address = new zk.a(host, port, dns, socketFactory, sslSocketFactory, hostnameVerifier, certificatePinner, proxyAuthenticator, protocols, connectionSpecs, proxySelector);
                            final zk.r_2 eventListener = call.o;
                            call.s = new dl.e_2(connectionPool, address, call, eventListener);
                        }
                        // A fatal failure leaves through the catch, which calls g(true) and
                        // rethrows. A route recovery calls g(true) once and an IO recovery calls
                        // g(true) before breaking out of recovered; both then retry the same
                        // request with the kept finder. finished calls g(false) and returns. A
                        // follow-up calls g(true) and rebuilds the finder.
                        recovered: {
                            routeRecovered: {
                                ioRecovered: {
                                    finished: {
                                        try {
                                            if (call.z) {
                                                throw new IOException("Canceled");
                                            }
                                            j0_2 response;
                                            try {
                                                // Lets javac accept the IOException handler below; proceeding does not declare it.
                                                if (false) {
                                                    throw (IOException) null;
                                                }
                                                response = chain.b(request);
                                            }
                                            catch (dl.o_2 routeException) {
                                                // Route failures count as not yet sent.
                                                // Recoverability is judged on field l, while field k
                                                // is the exception stored or thrown.
                                                if (isRecoverable(routeException.l, call, request, false)) {
                                                    recoveredFailures = vg.k_2.q1(recoveredFailures, routeException.k);
                                                    break routeRecovered;
                                                }
                                                final IOException firstFailure = routeException.k;
                                                for (Exception failure : (List<Exception>) recoveredFailures) {
                                                    x7.b_2.c(firstFailure, failure);
                                                }
                                                throw firstFailure;
                                            }
                                            catch (IOException ioException) {
                                                // Only a gl.a failure is treated as happening before
                                                // the request was sent; every other IOException
                                                // counts as sent.
                                                if (isRecoverable(ioException, call, request, !(ioException instanceof gl.a))) {
                                                    recoveredFailures = vg.k_2.q1(recoveredFailures, ioException);
                                                    break ioRecovered;
                                                }
                                                for (Exception failure : (List<Exception>) recoveredFailures) {
                                                    x7.b_2.c(ioException, failure);
                                                }
                                                throw ioException;
                                            }
                                            // Links the previous response into the new one with
                                            // its body removed, building a chain of earlier
                                            // responses that followUpRequest reads through t.
                                            if (priorResponse != null) {
                                                final i0_2 responseBuilder = response.x();
                                                final i0_2 priorBuilder = priorResponse.x();
                                                priorBuilder.g = null;
                                                final j0_2 strippedPrior = priorBuilder.a();
                                                if (strippedPrior.q != null) {
                                                    throw new IllegalArgumentException("priorResponse.body != null");
                                                }
                                                responseBuilder.j = strippedPrior;
                                                response = responseBuilder.a();
                                            }
                                            priorResponse = response;
                                            // A null follow-up, or one whose body is one-shot and
                                            // cannot be replayed, ends the loop with the latest
                                            // response.
                                            request = followUpRequest(priorResponse, call.v);
                                            if (request == null) {
                                                break finished;
                                            }
                                            final h0_2 followUpBody = (h0_2) request.o;
                                            if (followUpBody != null && followUpBody instanceof OneShotBody) {
                                                break finished;
                                            }
                                            // The response being replaced is closed through
                                            // al.b_2.d before the follow-up is sent.
                                            final l0_2 responseBody = priorResponse.q;
                                            if (responseBody != null) {
                                                al.b_2.d(responseBody);
                                            }
                                            // Twenty follow-ups are allowed; the twenty-first
                                            // raises the count to 21 and throws.
                                            if (++followUpCount > 20) {
                                                throw new ProtocolException("Too many follow-up requests: " + followUpCount);
                                            }
                                        }
                                        catch (Throwable throwable) {
                                            // Runs g(true) on every failure path, even a non-IO
                                            // throwable, before rethrowing.
                                            call.g(true);
                                            throw throwable;
                                        }
                                        call.g(true);
                                        newExchangeFinder = true;
                                        continue;
                                    }
                                    // Only a successful finish passes false to g, leaving the
                                    // returned response open for the caller.
                                    call.g(false);
                                    return priorResponse;
                                }
                                call.g(true);
                                break recovered;
                            }
                            call.g(true);
                        }
                        // Both recovery paths arrive here and retry the same request without
                        // rebuilding the finder.
                        newExchangeFinder = false;
                    }
                }
                case 1: {
                    final zk.p_2 cookieJar = (zk.p_2) this.payload;
                    final b2.l request = chain.e;
                    final j6.b_2 builder = request.O();
                    final zk.v_2 headers = (zk.v_2) request.n;
                    final zk.w_2 url = (zk.w_2) request.l_2;
                    final h0_2 body = (h0_2) request.o;
                    // With a known body length the Content-Length header is set and
                    // Transfer-Encoding removed. A length of -1 switches to chunked and removes
                    // Content-Length.
                    if (body != null) {
                        final y_2 contentType = body.b();
                        if (contentType != null) {
                            builder.o("Content-Type", contentType.a);
                        }
                        final long contentLength = body.a();
                        if (contentLength != -1L) {
                            builder.o("Content-Length", String.valueOf(contentLength));
                            ((pj.l) builder.n).s("Transfer-Encoding");
                        }
                        else {
                            builder.o("Transfer-Encoding", "chunked");
                            ((pj.l) builder.n).s("Content-Length");
                        }
                    }
                    // Host, Connection and User-Agent are only filled in when the caller did not
                    // set them.
                    if (headers.a("Host") == null) {
                        builder.o("Host", al.b_2.w(url, false));
                    }
                    if (headers.a("Connection") == null) {
                        builder.o("Connection", "Keep-Alive");
                    }
                    boolean transparentGzip;
                    // gzip is requested only when the caller set neither Accept-Encoding nor
                    // Range, and only then does this interceptor decompress the reply itself.
                    if (headers.a("Accept-Encoding") == null && headers.a("Range") == null) {
                        builder.o("Accept-Encoding", "gzip");
                        transparentGzip = true;
                    }
                    else {
                        transparentGzip = false;
                    }
                    // Joins the jar's cookies for this URL as name=value pairs separated by "; ".
                    // For example, two cookies a=1 and b=2 give "a=1; b=2"; no cookies means no
                    // Cookie header.
                    final List cookies = cookieJar.a(url);
                    if (!cookies.isEmpty()) {
                        final StringBuilder sb = new StringBuilder();
                        int index = 0;
                        for (final Object item : cookies) {
                            final zk.o_2 cookie = (zk.o_2) item;
                            if (index > 0) {
                                sb.append("; ");
                            }
                            sb.append(cookie.a_2);
                            sb.append('=');
                            sb.append(cookie.b);
                            index++;
                        }
                        final String cookieHeader = sb.toString();
                        builder.o("Cookie", cookieHeader);
                    }
                    if (headers.a("User-Agent") == null) {
                        builder.o("User-Agent", "okhttp/4.12.0");
                    }
                    final j0_2 response = chain.b(builder.g());
                    final zk.v_2 responseHeaders = response.p;
                    // The response headers are handed with the URL and the jar to el.d_2.b.
                    el.d_2.b(cookieJar, url, responseHeaders);
                    final i0_2 responseBuilder = response.x();
                    // The returned response points at the caller's request, not the copy carrying
                    // the added headers.
                    responseBuilder.a = request;
                    if (transparentGzip) {
                        final String encoding = responseHeaders.a("Content-Encoding");
                        // Decompresses only gzip replies for which el.d_2.a(response) holds and
                        // that actually have a body.
                        if ("gzip".equalsIgnoreCase(encoding) && el.d_2.a(response)) {
                            final l0_2 responseBody = response.q;
                            if (responseBody != null) {
                                final ol.l bodySource = responseBody.x();
                                final ol.q_2 gzipSource = new ol.q_2(bodySource);
                                // Content-Encoding and Content-Length are removed because they
                                // describe the compressed bytes. The new body's length is
                                // therefore -1.
                                final pj.l strippedHeaders = responseHeaders.d();
                                strippedHeaders.s("Content-Encoding");
                                strippedHeaders.s("Content-Length");
                                responseBuilder.c(strippedHeaders.i());
                                final String contentType = responseHeaders.a("Content-Type");
                                final ol.w_2 source = ol.b_2.c(gzipSource);
                                responseBuilder.g = new el.f_2(contentType, -1L, source, 0);
                            }
                        }
                    }
                    return responseBuilder.a();
                }
                case 0: {
                    final ApiClient apiClient = (ApiClient) this.payload;
                    // Both timeouts come from the config's network object, with 0 as the fallback
                    // passed to getLong. The int cast keeps only the low 32 bits of out-of-range
                    // values.
                    final kotlinx.serialization.json.JsonElement network = JsonHelpers.getObject("network", apiClient.settings.getConfig());
                    final int connectMs = (int) JsonHelpers.getLong(network, "apiConnectMs", 0L);
                    final TimeUnit millis = TimeUnit.MILLISECONDS;
                    // Each adjustment is rejected on a chain whose d is set, so the check runs
                    // again before the second copy.
                    if (chain.d != null) {
                        throw new IllegalStateException("Timeouts can't be adjusted in a network interceptor");
                    }
                    // el.e_2.a returns an adjusted copy of the chain. The connect timeout, checked
                    // and converted by al.b_2.b, goes in the fifth argument; the read timeout set
                    // on that copy next goes in the sixth, so both apply.
                    final el.e_2 withConnectTimeout = el.e_2.a(chain, 0, null, null, al.b_2.b("connectTimeout", connectMs, millis), 0, 55);
                    final int readMs = (int) JsonHelpers.getLong(network, "apiReadMs", 0L);
                    if (withConnectTimeout.d != null) {
                        throw new IllegalStateException("Timeouts can't be adjusted in a network interceptor");
                    }
                    final el.e_2 withReadTimeout = el.e_2.a(withConnectTimeout, 0, null, null, 0, al.b_2.b("readTimeout", readMs, millis), 47);
                    // Counts one API request on the client before sending.
                    apiClient.sequence.incrementAndGet();
                    // Removes X-Welrania-Request-Epoch from the outgoing request before proceeding
                    // with the adjusted chain.
                    final j6.b_2 builder = withReadTimeout.e.O();
                    ((pj.l) builder.n).s("X-Welrania-Request-Epoch");
                    return withReadTimeout.b(builder.g());
                }
            }
        }
        catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, including checked IOExceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions that the interceptor interface does not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
