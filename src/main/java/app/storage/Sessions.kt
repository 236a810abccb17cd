package app.storage

/**
 * The Kotlin callers' copy with named token arguments (`copy(accessToken = ..., refreshToken = ...)`
 * or `copy(access = ..., refresh = ...)`): every other field is kept, as Session.copy does for a set
 * mask bit.
 */
fun Session.copy(
    access: String = this.access,
    refresh: String = this.refresh,
    accessToken: String = access,
    refreshToken: String = refresh,
): Session = Session.copy(this, accessToken, refreshToken, null, null, null, null, 0L, null, 1020)
