/*
 * Pairs a playback url with an expiresAt value as an immutable value. Equality and hashing use
 * both fields, so the same url with a different expiry counts as a different source.
 */
package app.media;

import jl.Intrinsics;

public final class PlaybackSource {
    public final String url;
    public final long expiresAt;

    public PlaybackSource(String url, long expiresAt) {
        Intrinsics.f("url", url);
        this.url = url;
        this.expiresAt = expiresAt;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaybackSource)) {
            return false;
        }
        PlaybackSource other = (PlaybackSource) o;
        if (!Intrinsics.areEqual(url, other.url)) {
            return false;
        }
        return expiresAt == other.expiresAt;
    }

    @Override
    public final int hashCode() {
        int hash = url.hashCode() * 31;
        return Long.hashCode(expiresAt) + hash;
    }

    @Override
    public final String toString() {
        return "PlaybackSource(url=" + url + ", expiresAt=" + expiresAt + ")";
    }
}
