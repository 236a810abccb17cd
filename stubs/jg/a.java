// Stand-in for an obfuscated copy of expo-updates' UpdatesErrorCode.
package jg;

public enum a {
    None,
    NoUpdatesAvailable,
    UpdateAssetsNotAvailable,
    UpdateServerUnreachable,
    UpdateHasInvalidSignature,
    UpdateCodeSigningError,
    UpdateFailedToLoad,
    AssetsFailedToLoad,
    JSRuntimeError,
    InitializationError,
    Unknown;

    /** The code's name as an entry carries it. */
    public final String k = name();
}
