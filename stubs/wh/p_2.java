// Stand-in for an obfuscated copy of expo-fetch's NativeResponse ResponseState.
package wh;

public enum p_2 {
    INITIALIZED,
    RESPONSE_RECEIVED,
    BODY_COMPLETED,
    BODY_STREAMING_STARTED,
    BODY_STREAMING_CANCELED,
    ERROR_RECEIVED
}
