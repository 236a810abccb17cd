// Stand-in for an obfuscated copy of a network request's state enum (response and body progress).
package wh;

public enum p_2 {
    INITIALIZED,
    RESPONSE_RECEIVED,
    BODY_COMPLETED,
    BODY_STREAMING_STARTED,
    BODY_STREAMING_CANCELED,
    ERROR_RECEIVED
}
