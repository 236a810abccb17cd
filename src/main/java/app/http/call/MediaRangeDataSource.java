/*
 * Streams a remote media resource as a series of HTTP byte-range requests, each at most one chunk
 * long. d() records the spec, derives a resource tag and opens the first range. read() drains the
 * current response body and calls openRange() again whenever chunkRemaining reaches zero; close()
 * cancels the call and releases the response. The shared state (position, bytesRemaining,
 * chunkRemaining, contentLength, validator) ties each later range to the first: a response must
 * continue exactly at position and agree on total length and validator. Requests, responses and
 * failures are reported through logEvent().
 */
package app.http.call;

import app.diagnostics.DiagnosticLog;
import app.tasks.IndexedLambda;

import android.net.Uri;
import android.os.SystemClock;

import java.io.EOFException;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import s1.y_2;

import zk.e0;
import zk.j0_2;
import zk.l0_2;

public final class MediaRangeDataSource extends s1.c_2 {

    public final e0 client;

    public final long chunkSize;

    public final Map requestHeaders;

    public final String operation;

    public final Function1 listener;

    /**
     * Call for the current range; each openRange() replaces it, and close() cancels and clears it.
     */
    public dl.i_2 call;

    public j0_2 response;

    public s1.m dataSpec;

    /**
     * Set when d() succeeds. close() clears it before calling o(), so repeated close() calls reach
     * o() at most once per open.
     */
    public boolean opened;

    public String requestId = "";

    public String resource = "";

    public long requestStartMs;

    /**
     * Inclusive bounds of the range last requested: rangeEnd = rangeStart + requestLength - 1,
     * e.g. 0 and 65535 for 65536 bytes.
     */
    public long rangeStart;

    public long rangeEnd;

    /**
     * Absolute offset in the resource of the next byte that read() returns.
     */
    public long position;

    /**
     * Total resource size from the first accepted response, -1 until then; every later response
     * must report the same total.
     */
    public long contentLength = -1;

    /**
     * Bytes still expected from the current response body; zero makes read() open the next range.
     */
    public long chunkRemaining;

    /**
     * Bytes still to deliver for this open. It holds the requested length, possibly -1, before the
     * first range, then a concrete count once the total is known.
     */
    public long bytesRemaining;

    /**
     * ETag, or Last-Modified when there is no ETag, from the latest response. It is sent as
     * If-Range on following ranges and compared with each new response.
     */
    public String validator;

    public MediaRangeDataSource(e0 client, long chunkSize, Map headers, String operation, Function1 listener) {
        super(true);
        jh.i_2.f("client", client);
        jh.i_2.f("headers", headers);
        this.client = client;
        this.chunkSize = chunkSize;
        this.requestHeaders = headers;
        this.operation = operation;
        this.listener = listener;
    }

    @Override
    public final Uri b() {
        // Null when nothing is open or after close().
        s1.m spec = this.dataSpec;
        if (spec != null) {
            return spec.a;
        }
        return null;
    }

    @Override
    public final void close() {
        // Cancels the call and closes the response, clearing both and the spec, so a second
        // close() finds nothing to release.
        dl.i_2 call = this.call;
        if (call != null) {
            call.cancel();
        }
        this.call = null;
        j0_2 current = this.response;
        if (current != null) {
            current.close();
        }
        this.response = null;
        this.dataSpec = null;
        if (this.opened) {
            this.opened = false;
            o();
        }
    }

    @Override
    public final long d(s1.m spec) {
        try {
            jh.i_2.f("dataSpec", spec);
            p();
            this.dataSpec = spec;
            // Reading starts at spec.f. The requested length spec.g may be -1, which openRange()
            // treats as unbounded.
            this.position = spec.f;
            long requestedLength = spec.g;
            this.bytesRemaining = requestedLength;
            // Resetting these keeps values from a previous open from rejecting this resource's
            // first response.
            this.contentLength = -1L;
            this.validator = null;
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            // The resource tag hashes spec.h when present, otherwise the full URI string.
            String key = spec.h;
            if (key == null) {
                key = spec.a.toString();
                jh.i_2.e("toString(...)", key);
            }
            byte[] bytes = key.getBytes(fk.a.a);
            jh.i_2.e("getBytes(...)", bytes);
            byte[] digest = messageDigest.digest(bytes);
            jh.i_2.e("digest(...)", digest);
            // only the first 6 digest bytes identify the resource
            List digestPrefix;
            if (6 < digest.length) {
                ArrayList prefix = new ArrayList<>(6);
                int count = 0;
                for (byte b : digest) {
                    prefix.add(Byte.valueOf(b));
                    if (++count == 6) {
                        break;
                    }
                }
                digestPrefix = prefix;
            } else {
                digestPrefix = vg.i_2.x0(digest);
            }
            this.resource = vg.k_2.j1(digestPrefix, "", null, null, new IndexedLambda(4), 30);
            // openRange() needs dataSpec, position and bytesRemaining set above, and it fills
            // contentLength, which the next line relies on.
            openRange();
            // Once the total is known, bytesRemaining counts the bytes to the end, capped by any
            // requested length. Example: position 60000 and total 100000 give 40000 for a request
            // of -1, and 10000 for a request of 10000.
            this.bytesRemaining = requestedLength == -1 ? this.contentLength - this.position : Math.min(requestedLength, this.contentLength - this.position);
            this.opened = true;
            s(spec);
            return this.bytesRemaining;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Map k() {
        j0_2 current = this.response;
        return current != null ? current.p.j() : vg.u_2.k;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws EOFException {
        try {
            int bytesRead;
            jh.i_2.f("buffer", buffer);
            // A zero-length read returns 0 before any state changes.
            if (length == 0) {
                return 0;
            }
            long remaining = this.bytesRemaining;
            // -1 signals that every byte of this open has been delivered.
            if (remaining == 0) {
                return -1;
            }
            // The previous range is exhausted, so the next one starts at the current position;
            // bytes already read are never requested again.
            if (this.chunkRemaining == 0) {
                openRange();
            }
            try {
                j0_2 current = this.response;
                if (current == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                l0_2 body = current.q;
                if (body == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                // The cast is safe because the value never exceeds length. The read is capped by
                // both the current chunk and the total remaining.
                bytesRead = body.a().read(buffer, offset, (int) Math.min(length, Math.min(this.chunkRemaining, remaining)));
                if (bytesRead < 0) {
                    throw new EOFException("MEDIA_RANGE_TRUNCATED");
                }
            } catch (Exception e) {
                // A failure is logged only when there is no call or its z flag is false; either
                // way it is rethrown unchanged.
                dl.i_2 call = this.call;
                if (call == null || !call.z) {
                    logEvent("failed", e);
                }
                throw e;
            }
            // All three counters move by the same amount, so position - rangeStart counts the
            // bytes received in this range.
            this.position += bytesRead;
            this.bytesRemaining -= bytesRead;
            long chunkLeft = this.chunkRemaining - bytesRead;
            this.chunkRemaining = chunkLeft;
            // "finished" is logged once per range, when its last byte has been read.
            if (chunkLeft == 0) {
                logEvent("finished", null);
            }
            l(bytesRead);
            return bytesRead;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void logEvent(String event, Exception error) {
        String message;
        Pair requestIdPair = new Pair<>("requestId", this.requestId);
        Pair resourcePair = new Pair<>("resource", this.resource);
        Pair operationPair = new Pair<>("operation", this.operation);
        Pair phasePair = new Pair<>("phase", "range");
        Pair rangeStartPair = new Pair<>("rangeStart", Long.valueOf(this.rangeStart));
        Pair rangeEndPair = new Pair<>("rangeEnd", Long.valueOf(this.rangeEnd));
        Pair receivedPair = new Pair<>("received", Long.valueOf(this.position - this.rangeStart));
        Pair totalPair = new Pair<>("total", Long.valueOf(this.contentLength));
        j0_2 current = this.response;
        // http is null while no response exists, for example when the request itself failed.
        Pair httpPair = new Pair<>("http", current != null ? Integer.valueOf(current.n) : null);
        Pair elapsedPair = new Pair<>("elapsedMs", Long.valueOf(SystemClock.elapsedRealtime() - this.requestStartMs));
        // known media range failures are reported by their message, anything else by its class name
        if (error == null || (message = error.getMessage()) == null || (message = (vg.l.G0(new String[]{"MEDIA_RANGE_UNSUPPORTED", "MEDIA_RANGE_CHANGED", "MEDIA_RANGE_TRUNCATED"}).contains(message) ? message : null)) == null) {
            // Example: an EOFException with message MEDIA_RANGE_TRUNCATED is logged with that
            // code, an IOException with any other message as IOException, and no error as OK.
            if (error != null) {
                message = error.getClass().getSimpleName();
            } else {
                message = null;
            }
            if (message == null) {
                message = "OK";
            }
        }
        DiagnosticLog.logMediaRequest(event, requestIdPair, resourcePair, operationPair, phasePair, rangeStartPair, rangeEndPair, receivedPair, totalPair, httpPair, elapsedPair, new Pair<>("code", message));
    }

    public final void openRange() throws IOException {
        // The previous range's response is closed before the new request, so at most one response
        // is held.
        j0_2 previous = this.response;
        if (previous != null) {
            previous.close();
        }
        this.response = null;
        s1.m spec = this.dataSpec;
        if (spec == null) {
            throw new IllegalStateException("Required value was null.");
        }
        long clampedChunk = a5.v_2.l(this.chunkSize, 65536L, 10485760L);
        long remaining = this.bytesRemaining;
        // requestLength is the smaller of the value a5.v_2.l derives from chunkSize and the bounds
        // 65536 and 10485760, and bytesRemaining. A negative bytesRemaining counts as unbounded.
        // Example: bytesRemaining 40000 with a chunk value of 65536 gives 40000.
        long requestLength = Math.min(clampedChunk, remaining < 0 ? Long.MAX_VALUE : remaining);
        long start = this.position;
        this.rangeEnd = (this.rangeStart = start) + requestLength - 1;
        // Each range gets its own request id, derived from a fresh random UUID.
        String uuid = UUID.randomUUID().toString();
        jh.i_2.e("toString(...)", uuid);
        this.requestId = fk.n_2.N0(12, uuid);
        // Start time for elapsedMs in every log event of this range.
        this.requestStartMs = SystemClock.elapsedRealtime();
        try {
            j6.b_2 builder = new j6.b_2(9);
            String url = spec.a.toString();
            jh.i_2.e("toString(...)", url);
            builder.x(url);
            Map httpRequestHeaders = spec.e;
            jh.i_2.e("httpRequestHeaders", httpRequestHeaders);
            // The constructor headers and the spec's own request headers are merged and added
            // before the fixed headers below.
            Map mergedHeaders = vg.x_2.S(this.requestHeaders, httpRequestHeaders);
            for (Map.Entry entry : (Set<Map.Entry>) mergedHeaders.entrySet()) {
                builder.o((String) entry.getKey(), (String) entry.getValue());
            }
            // Identity encoding asks for unencoded bytes, so offsets in the Range header match
            // offsets in the body.
            builder.o("Accept-Encoding", "identity");
            // Inclusive range. Example: start 0 and requestLength 65536 give bytes=0-65535.
            builder.o("Range", "bytes=" + start + "-" + ((start + requestLength) - 1));
            String ifRange = this.validator;
            // From the second range on, If-Range carries the earlier validator. Under standard
            // HTTP, a server whose resource changed answers 200 with the whole body, and that
            // fails below unless position is 0.
            if (ifRange != null) {
                builder.o("If-Range", ifRange);
            }
            dl.i_2 newCall = this.client.c(builder.g());
            this.call = newCall;
            // The listener receives the call before newCall.f() is called.
            this.listener.invoke(newCall);
            j0_2 newResponse = newCall.f();
            this.response = newResponse;
            l0_2 body = newResponse.q;
            if (body == null) {
                throw new IllegalStateException("Required value was null.");
            }
            // Only 200 and 206 pass; any other status raises y_2 with the status and the response
            // headers.
            if (!vg.l.G0(new Integer[]{200, 206}).contains(Integer.valueOf(newResponse.n))) {
                throw new y_2(newResponse.n, null, newResponse.p.j());
            }
            Pattern patternCompile = Pattern.compile("bytes (\\d+)-(\\d+)/(\\d+)");
            jh.i_2.e("compile(...)", patternCompile);
            String contentRange = newResponse.p.a("Content-Range");
            if (contentRange == null) {
                contentRange = "";
            }
            Matcher matcher = patternCompile.matcher(contentRange);
            jh.i_2.e("matcher(...)", matcher);
            fk.j_2 match = !matcher.matches() ? null : new fk.j_2(matcher, contentRange);
            int status = newResponse.n;
            long total = 0;
            long first = 0;
            long last = 0;
            // A 206 takes first, last and total from Content-Range, e.g. bytes 0-65535/100000. A
            // 206 without a matching header falls into the 200 branch and fails there with
            // MEDIA_RANGE_UNSUPPORTED.
            if (status == 206 && match != null) {
                first = Long.parseLong(match.a().get(1));
                last = Long.parseLong(match.a().get(2));
                total = Long.parseLong(match.a().get(3));
            } else {
                // a full 200 response is only accepted from the start and when it fits into one chunk
                if (status != 200 || this.position != 0) {
                    throw new IOException("MEDIA_RANGE_UNSUPPORTED");
                }
                long bodyLength = body.n();
                boolean fits = false;
                // body.n() must lie between 1 and requestLength. Example: with requestLength 65536,
                // values 1 to 65536 are accepted.
                if (1 <= bodyLength && bodyLength < requestLength + 1) {
                    fits = true;
                }
                if (!fits) {
                    throw new IOException("MEDIA_RANGE_UNSUPPORTED");
                }
                // A fitting 200 body is taken as the whole resource. Example: a length of 30000
                // gives first 0, last 29999 and total 30000, which the check below accepts as
                // min(0 + 65536, 30000) - 1 = 29999.
                long fullLength = body.n();
                total = fullLength;
                last = fullLength - 1;
                first = 0;
            }
            String newValidator = newResponse.p.a("ETag");
            if (newValidator == null) {
                newValidator = newResponse.p.a("Last-Modified");
            }
            // The start must equal position and the end must equal
            // min(position + requestLength, total) - 1. Example: position 60000, requestLength
            // 65536, total 100000 expects the range 60000-99999.
            if ((first != this.position || last != Math.min(this.position + requestLength, total) - 1) || (this.contentLength >= 0 && this.contentLength != total)) {
                throw new IOException("MEDIA_RANGE_CHANGED");
            }
            String previousValidator = this.validator;
            // A validator change is caught only when both the old and new values exist. A response
            // with neither header passes and stores null, so the next range carries no If-Range.
            if (previousValidator != null && newValidator != null && !previousValidator.equals(newValidator)) {
                throw new IOException("MEDIA_RANGE_CHANGED");
            }
            // Once accepted, the total and validator are stored, and chunkRemaining is the
            // inclusive range size, e.g. 60000-99999 gives 40000.
            this.contentLength = total;
            this.validator = newValidator;
            this.chunkRemaining = (last - first) + 1;
            logEvent("response", null);
        } catch (Exception e) {
            // Uses the same logging rule as read(): "failed" is logged unless the call's z flag is
            // set, and the exception is rethrown.
            dl.i_2 call = this.call;
            if (call == null || !call.z) {
                logEvent("failed", e);
            }
            throw e;
        }
    }

    // rethrows checked exceptions that the overridden signatures do not declare
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
