// Stand-in for Cronet's OkHttp transport ResponseConverter: a real okhttp3.Response.Builder from the Cronet response info and body source.
package bridge;

import com.google.common.collect.ImmutableSet;

import java.util.Map;

import collect.FixedSet;
import http.ResponseBuilder;
import netinfo.ResponseInfo;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okio.Okio;
import requests.HttpRequest;
import streams.DataSource;

public final class ResponseConverter {
    private ResponseConverter() {}

    /** Content encodings Cronet decodes itself, so their headers do not describe the body handed on. */
    public static final FixedSet DEFAULTS = new FixedSet(ImmutableSet.of("br", "deflate", "gzip", "x-gzip"));

    public static ResponseBuilder toResponseBuilder(HttpRequest request, ResponseInfo info, DataSource source) {
        okhttp3.Response.Builder builder = new okhttp3.Response.Builder()
                .protocol(protocolOf(info.getNegotiatedProtocol()))
                .code(info.getHttpStatusCode())
                .message(info.getHttpStatusText() == null ? "" : info.getHttpStatusText());
        // Cronet hands on the body decoded when it knows every encoding, so then the encoding and
        // length headers no longer describe it and are left out.
        boolean decoded = false;
        for (Map.Entry<String, String> header : info.getAllHeadersAsList()) {
            if (header.getKey().equalsIgnoreCase("Content-Encoding")) {
                decoded = true;
                for (String encoding : header.getValue().split(",")) {
                    if (!DEFAULTS.contains(encoding.trim().toLowerCase(java.util.Locale.ROOT))) {
                        decoded = false;
                    }
                }
            }
        }
        String contentType = null;
        String contentLength = null;
        for (Map.Entry<String, String> header : info.getAllHeadersAsList()) {
            String name = header.getKey();
            if (decoded && (name.equalsIgnoreCase("Content-Encoding") || name.equalsIgnoreCase("Content-Length"))) {
                continue;
            }
            if (name.equalsIgnoreCase("Content-Type")) {
                contentType = header.getValue();
            } else if (name.equalsIgnoreCase("Content-Length")) {
                contentLength = header.getValue();
            }
            builder.addHeader(name, header.getValue());
        }
        if (source != null) {
            long length = -1L;
            if (contentLength != null) {
                try {
                    length = Long.parseLong(contentLength.trim());
                } catch (NumberFormatException ignored) {
                }
            }
            MediaType mediaType = contentType == null ? null : MediaType.parse(contentType);
            builder.body(okhttp3.ResponseBody.create(Okio.buffer(source.source), mediaType, length));
        }
        return new ResponseBuilder(builder, request);
    }

    private static Protocol protocolOf(String negotiated) {
        String name = negotiated == null ? "" : negotiated.toLowerCase(java.util.Locale.ROOT);
        if (name.contains("quic") || name.startsWith("h3")) {
            return Protocol.QUIC;
        }
        if (name.contains("h2") || name.contains("spdy")) {
            return Protocol.HTTP_2;
        }
        if (name.contains("http1.0") || name.equals("http/1.0")) {
            return Protocol.HTTP_1_0;
        }
        return Protocol.HTTP_1_1;
    }
}
