// Stand-in for kotlin-metadata's MetadataExtensions (the extension points of Km nodes); INSTANCE stands for its companion.
package app.plugins;

public interface TypeExtension {
    /** The companion object through which the registered extensions are read. */
    Companion INSTANCE = new Companion();

    final class Companion {
        private Companion() {
        }
    }
}
