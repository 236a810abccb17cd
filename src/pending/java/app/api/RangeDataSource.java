/*
 * Reads a remote resource as a series of bounded HTTP range requests instead of one long response.
 * f opens the first range and fixes how many bytes to deliver, read copies from the current
 * response and calls openRange again whenever a range is used up, and close cancels the call and
 * releases the response. openRange checks each reply against the position, total length and
 * validator already seen, so a resource that changes between ranges fails with MEDIA_RANGE_CHANGED
 * instead of mixing bytes of two versions. Each range gets a fresh request id and reports
 * response, finished or failed events through reportEvent.
 */
package app.api;

import android.net.Uri;
import android.os.SystemClock;

import ap.o0_2;
import ap.u0_2;
import ap.x0_2;

import app.diagnostics.DiagnosticLog;

import java.io.EOFException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class RangeDataSource extends v1.c_2 {
    public final o0_2 client;
    /**
     * Requested range size; openRange passes it to a.a_2.l together with 65536 and 10485760 to get
     * the chunk limit it uses.
     */
    public final long chunkSize;
    public final Map headers;
    public final String operation;
    public final Function1 callback;
    public ep.i_2 call;
    public u0_2 response;
    public v1.m_2 dataSpec;
    public String resource;
    public String requestId;
    /**
     * Inclusive byte bounds of the range last requested, read only by reportEvent.
     */
    public long rangeStart;
    public long rangeEnd;
    public long startTimeMs;
    /**
     * Validator from the first reply, ETag or else Last-Modified, sent back as If-Range and
     * compared with every later reply.
     */
    public String etag;
    public boolean opened;
    public long position;
    /**
     * Starts as dataSpec's length, where -1 means unbounded, until f replaces it with the known
     * remainder.
     */
    public long bytesRemaining;
    /**
     * -1 until the first reply gives the total size; every later reply must report the same total.
     */
    public long contentLength;
    /**
     * Bytes still unread in the current range; zero makes read request the next range.
     */
    public long chunkRemaining;

    public RangeDataSource(o0_2 client, long chunkSize, Map map, String operation, Function1 callback) {
        super(true);
        jl.i_2.f("client", client);
        jl.i_2.f("headers", map);
        this.client = client;
        this.chunkSize = chunkSize;
        this.headers = map;
        this.operation = operation;
        this.callback = callback;
        this.contentLength = -1L;
        this.requestId = "";
        this.resource = "";
    }

    @Override
    public final Uri c() {
        v1.m_2 dataSpec = this.dataSpec;
        if (dataSpec != null) {
            return dataSpec.a;
        }
        return null;
    }

    @Override
    public final void close() {
        ep.i_2 call = this.call;
        if (call != null) {
            call.cancel();
        }
        this.call = null;
        u0_2 response = this.response;
        if (response != null) {
            response.close();
        }
        this.response = null;
        this.dataSpec = null;
        // n() runs only when opened is set, and f sets it only after its first openRange
        // succeeded, so a failed open makes no closing call.
        if (this.opened) {
            this.opened = false;
            n();
        }
    }

    @Override
    public final long f(v1.m_2 dataSpec) throws v1.y_2 {
        jl.i_2.f("dataSpec", dataSpec);
        // o() runs before any request is made; dataSpec.f then becomes the start position and
        // dataSpec.g the requested length.
        o();
        this.dataSpec = dataSpec;
        this.position = dataSpec.f;
        long length = dataSpec.g;
        this.bytesRemaining = length;
        this.contentLength = -1L;
        this.etag = null;
        // The resource label in events is dataSpec.h when set, otherwise the URI string.
        String key = dataSpec.h;
        if (key == null) {
            key = dataSpec.a.toString();
            jl.i_2.e("toString(...)", key);
        }
        this.resource = key;
        openRange();
        // contentLength is known here from the first range. With position 1000 and total 5000,
        // length -1 gives 4000 and length 1500 gives 1500.
        this.bytesRemaining = length == -1 ? this.contentLength - this.position : Math.min(length, this.contentLength - this.position);
        this.opened = true;
        s(dataSpec);
        return this.bytesRemaining;
    }

    @Override
    public final Map m() {
        u0_2 response = this.response;
        return response != null ? response.F.f() : uk.u_2.x;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws EOFException, v1.y_2 {
        jl.i_2.f("buffer", buffer);
        if (length == 0) {
            return 0;
        }
        long remaining = this.bytesRemaining;
        // A zero remainder ends the stream with -1 without another request.
        if (remaining == 0) {
            return -1;
        }
        // A used-up range triggers the next range request at the current position.
        if (this.chunkRemaining == 0) {
            openRange();
        }
        int read;
        try {
            u0_2 response = this.response;
            if (response == null) {
                throw new IllegalStateException("Required value was null.");
            }
            x0_2 body = response.G;
            if (body == null) {
                throw new IllegalStateException("Required value was null.");
            }
            // A read never crosses the current range or the overall remainder: length 8192,
            // chunkRemaining 3000 and remaining 50000 read at most 3000 bytes.
            read = body.a().read(buffer, offset, (int) Math.min(length, Math.min(this.chunkRemaining, remaining)));
            // A body that ends before its range is complete is an error, not the end of the data.
            if (read < 0) {
                throw new EOFException("MEDIA_RANGE_TRUNCATED");
            }
        } catch (Exception exception) {
            ep.i_2 call = this.call;
            // Failures are reported unless the current call exists and its P flag is set.
            if (call == null || !call.P) {
                reportEvent("failed", exception);
            }
            throw sneakyThrow(exception);
        }
        this.position += read;
        this.bytesRemaining -= read;
        long chunkLeft = this.chunkRemaining - read;
        this.chunkRemaining = chunkLeft;
        // finished is reported once per range, when its last byte has been read.
        if (chunkLeft == 0) {
            reportEvent("finished", null);
        }
        b(read);
        return read;
    }

    /**
     * Sends one event with the range bounds, bytes received in this range (position minus
     * rangeStart), the total length, the HTTP status when a response exists, and the time since
     * this range was requested. code is the exception message, else its simple class name, else
     * OK.
     */
    public final void reportEvent(String stage, Exception exception) {
        LinkedHashMap linkedHashMap = DiagnosticLog.lastReported;
        Pair pair = new Pair("requestId", this.requestId);
        Pair pair2 = new Pair("resource", this.resource);
        Pair pair3 = new Pair("operation", this.operation);
        Pair pair4 = new Pair("phase", "range");
        Pair pair5 = new Pair("rangeStart", this.rangeStart);
        Pair pair6 = new Pair("rangeEnd", this.rangeEnd);
        Pair pair7 = new Pair("received", this.position - this.rangeStart);
        Pair pair8 = new Pair("total", this.contentLength);
        u0_2 response = this.response;
        Pair pair9 = new Pair("http", response != null ? Integer.valueOf(response.D) : null);
        Pair pair10 = new Pair("elapsedMs", SystemClock.elapsedRealtime() - this.startTimeMs);
        String message = exception != null ? exception.getMessage() : null;
        if (message == null) {
            if (exception != null) {
                message = exception.getClass().getSimpleName();
            } else {
                message = null;
            }
            if (message == null) {
                message = "OK";
            }
        }
        DiagnosticLog.logMediaRequest(
            stage,
            pair, pair2, pair3, pair4, pair5, pair6, pair7, pair8, pair9, pair10,
            new Pair("code", message),
            new Pair("error", exception != null ? s7.a_2.E(exception) : null));
    }

    /** Requests the next chunk as an HTTP range and checks that it continues the same resource. */
    public final void openRange() throws v1.y_2 {
        // The previous range's response is closed before the next request is made.
        u0_2 response = this.response;
        if (response != null) {
            response.close();
        }
        this.response = null;
        v1.m_2 dataSpec = this.dataSpec;
        if (dataSpec == null) {
            throw new IllegalStateException("Required value was null.");
        }
        long remaining = this.bytesRemaining;
        long chunkLimit = a.a_2.l(this.chunkSize, 65536L, 10485760L);
        // An unknown remainder (-1) becomes Long.MAX_VALUE so that only the chunk limit applies; a
        // known remainder can shorten the last range.
        long remainingOrMax = remaining;
        if (remainingOrMax < 0) {
            remainingOrMax = Long.MAX_VALUE;
        }
        long chunkLength = Math.min(chunkLimit, remainingOrMax);
        long start = this.position;
        this.rangeStart = start;
        // The end is inclusive: position 0 with chunk 65536 requests bytes=0-65535.
        this.rangeEnd = (start + chunkLength) - 1;
        // Each range gets a new UUID and restarts the elapsed-time clock, so events time single
        // ranges.
        String uuid = UUID.randomUUID().toString();
        jl.i_2.e("toString(...)", uuid);
        this.requestId = uuid;
        this.startTimeMs = SystemClock.elapsedRealtime();
        try {
            u7.b_2 requestBuilder = new u7.b_2(1);
            String url = dataSpec.a.toString();
            jl.i_2.e("toString(...)", url);
            requestBuilder.D(url);
            Map map = this.headers;
            Map requestHeaders = dataSpec.e;
            jl.i_2.e("httpRequestHeaders", requestHeaders);
            for (Map.Entry entry : (Set<Map.Entry>) uk.x_2.Q(map, requestHeaders).entrySet()) {
                requestBuilder.o((String) entry.getKey(), (String) entry.getValue());
            }
            // Identity encoding keeps the Range offsets in step with the bytes actually read from
            // the body.
            requestBuilder.o("Accept-Encoding", "identity");
            long rangeFrom = this.position;
            requestBuilder.o("Range", "bytes=" + rangeFrom + "-" + ((rangeFrom + chunkLength) - 1));
            String currentEtag = this.etag;
            // With If-Range a changed resource can come back as 200; at a nonzero position that
            // reply fails as MEDIA_RANGE_UNSUPPORTED below.
            if (currentEtag != null) {
                requestBuilder.o("If-Range", currentEtag);
            }
            ep.i_2 call = this.client.b(requestBuilder.g());
            this.call = call;
            this.callback.d(call);
            u0_2 rangeResponse = call.e();
            this.response = rangeResponse;
            x0_2 body = rangeResponse.G;
            if (body == null) {
                throw new IllegalStateException("Required value was null.");
            }
            // Only 200 and 206 are accepted; any other status raises v1.y_2 carrying the status
            // and headers.
            if (!uk.l.J(new Integer[]{200, 206}).contains(Integer.valueOf(rangeResponse.D))) {
                throw new v1.y_2(rangeResponse.D, null, rangeResponse.F.f());
            }
            // Content-Range must match the whole pattern, such as bytes 0-65535/1000000; a total
            // written as * does not match.
            Pattern pattern = Pattern.compile("bytes (\\d+)-(\\d+)/(\\d+)");
            jl.i_2.e("compile(...)", pattern);
            String contentRange = rangeResponse.F.a("Content-Range");
            if (contentRange == null) {
                contentRange = null;
            }
            if (contentRange == null) {
                contentRange = "";
            }
            Matcher matcher = pattern.matcher(contentRange);
            jl.i_2.e("matcher(...)", matcher);
            q5.e_2 rangeMatch = !matcher.matches() ? null : new q5.e_2(matcher, contentRange);
            long first = 0;
            long total = 0;
            long last = 0;
            parsed: {
                if (rangeResponse.D != 206 || rangeMatch == null) {
                    // Without range support the whole body is accepted when it fits in one chunk.
                    if (rangeResponse.D == 200 && this.position == 0) {
                        long bodyLength = body.p();
                        // If body.p() is 40000 with a chunk of 65536, the reply counts as bytes
                        // 0-39999 of 40000; a value below 1 or above the chunk fails as
                        // MEDIA_RANGE_UNSUPPORTED.
                        if (1 <= bodyLength && bodyLength <= chunkLength) {
                            total = body.p();
                            last = total - 1;
                            first = 0;
                            break parsed;
                        }
                    }
                    throw new IOException("MEDIA_RANGE_UNSUPPORTED");
                }
                // Regex groups 1 to 3 give the first byte, last byte and total size.
                first = Long.parseLong((String) ((go.i_2) rangeMatch.E()).get(1));
                last = Long.parseLong((String) ((go.i_2) rangeMatch.E()).get(2));
                total = Long.parseLong((String) ((go.i_2) rangeMatch.E()).get(3));
            }
            String validator = rangeResponse.F.a("ETag");
            if (validator == null) {
                validator = null;
            }
            // ETag is preferred, and Last-Modified is used only when there is no ETag.
            if (validator == null && (validator = rangeResponse.F.a("Last-Modified")) == null) {
                validator = null;
            }
            long expectedStart = this.position;
            // The reply must start at the requested position and end at the chunk end or the
            // resource end, whichever is first: position 65536, chunk 65536 and total 100000
            // require 65536-99999.
            if (first == expectedStart && last == Math.min(expectedStart + chunkLength, total) - 1) {
                long knownLength = this.contentLength;
                // A different total, or a different validator when both are known, means the
                // resource is not the one already partly read.
                if (knownLength < 0 || knownLength == total) {
                    String knownEtag = this.etag;
                    if (knownEtag == null || validator == null || knownEtag.equals(validator)) {
                        this.contentLength = total;
                        this.etag = validator;
                        // bytes 65536-99999 leave 34464 bytes to read in this range.
                        this.chunkRemaining = (last - first) + 1;
                        reportEvent("response", null);
                        return;
                    }
                }
            }
            throw new IOException("MEDIA_RANGE_CHANGED");
        } catch (Exception exception) {
            ep.i_2 call = this.call;
            if (call == null || !call.P) {
                reportEvent("failed", exception);
            }
            throw sneakyThrow(exception);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
