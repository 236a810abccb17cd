// Stand-in for expo-updates' UpdatesErrorCode under the other build's invented name (as dk.a_2 and jg.a).
package errors;

public enum ErrorCategory {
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
