// Stand-in for an obfuscated copy of Media3's FormatHolder (final in Media3); the empty sample stream reads no member of it.
package app.mediaformat;

public final class FormatHolder {
}
