// Stand-in for an obfuscated copy of expo-updates' UpdatesErrorCode.
package dk;

public enum a_2 {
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
    Unknown
}
