// Stand-in for Media3's Format; builds and holds the real one.
package media;

/**
 * Equality is identity here; Media3's Format compares its fields.
 */
public final class Format {
    public final androidx.media3.common.Format format;

    @SuppressWarnings("unchecked")
    public Format(FormatBuilder builder) {
        this.format = new androidx.media3.common.Format.Builder()
            .setSampleMimeType(builder.sampleMimeType)
            .setLanguage(builder.language)
            .setAccessibilityChannel(builder.accessibilityChannel)
            .setInitializationData(builder.initializationData)
            .build();
    }

    @Override
    public String toString() {
        return format.toString();
    }
}
