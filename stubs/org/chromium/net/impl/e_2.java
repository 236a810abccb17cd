// Stand-in for an obfuscated copy of Cronet's CronetTrafficInfo: the sizes, status, latency, protocol and counters of one finished request.
package org.chromium.net.impl;

import java.time.Duration;

public final class e_2 {
    public final long requestHeaderSizeInBytes;
    public final long requestBodySizeInBytes;
    public final long responseHeaderSizeInBytes;
    public final long responseBodySizeInBytes;
    public final int responseStatusCode;
    public final Duration latency;
    public final String negotiatedProtocol;
    public final boolean wasConnectionMigrationAttempted;
    public final boolean didConnectionMigrationSucceed;
    public final int terminalState;
    public final int nonfinalUserCallbackExceptionCount;
    public final int readCount;
    public final int uploadReadCount;
    public final int onUploadReadCount;
    public final int uid;
    public final String cronetVersion;
    public final int cronetSource;

    /**
     * This stub keeps none of networkInternalErrorCode, quicErrorCode, sourceCause, failureReason
     * or isBidiStream, unlike Cronet's CronetTrafficInfo, which keeps the error codes, close
     * source, failure reason and bidi flag.
     */
    public e_2(long requestHeaderSizeInBytes, long requestBodySizeInBytes, long responseHeaderSizeInBytes, long responseBodySizeInBytes,
               int responseStatusCode, Duration latency, String negotiatedProtocol, boolean wasConnectionMigrationAttempted,
               boolean didConnectionMigrationSucceed, int terminalState, int nonfinalUserCallbackExceptionCount, int readCount,
               int uploadReadCount, int onUploadReadCount, int uid, int networkInternalErrorCode, int quicErrorCode,
               int sourceCause, int failureReason, boolean isBidiStream, String cronetVersion, int cronetSource,
               long dnsStartMs, long dnsEndMs, long connectStartMs, long connectEndMs, long sslStartMs, Object extra) {
        this.requestHeaderSizeInBytes = requestHeaderSizeInBytes;
        this.requestBodySizeInBytes = requestBodySizeInBytes;
        this.responseHeaderSizeInBytes = responseHeaderSizeInBytes;
        this.responseBodySizeInBytes = responseBodySizeInBytes;
        this.responseStatusCode = responseStatusCode;
        this.latency = latency;
        this.negotiatedProtocol = negotiatedProtocol;
        this.wasConnectionMigrationAttempted = wasConnectionMigrationAttempted;
        this.didConnectionMigrationSucceed = didConnectionMigrationSucceed;
        this.terminalState = terminalState;
        this.nonfinalUserCallbackExceptionCount = nonfinalUserCallbackExceptionCount;
        this.readCount = readCount;
        this.uploadReadCount = uploadReadCount;
        this.onUploadReadCount = onUploadReadCount;
        this.uid = uid;
        this.cronetVersion = cronetVersion;
        this.cronetSource = cronetSource;
    }
}
