// Stand-in for an obfuscated copy of Media3's FormatHolder (final in Media3): the format a sample stream reports.
package app.mediaformat;

public final class FormatHolder {
    public androidx.media3.common.Format format;
}
