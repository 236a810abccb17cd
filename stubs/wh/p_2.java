// Stand-in for an obfuscated copy of a network request's state enum (response and body progress).
package wh;

public enum p_2 {
    RESPONSE_RECEIVED,
    ERROR_RECEIVED,
    BODY_STREAMING_STARTED,
    BODY_COMPLETED
}
