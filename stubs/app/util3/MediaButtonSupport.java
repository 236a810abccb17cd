// Stand-in for an obfuscated copy of MediaSessionCompat's media-button constants (the query flags of the MEDIA_BUTTON receiver lookup).
package app.util3;

public final class MediaButtonSupport {
    /** PackageManager query flags: none beyond the default match. */
    public static final int DEFAULT_FLAGS = 0;

    private MediaButtonSupport() {}
}
