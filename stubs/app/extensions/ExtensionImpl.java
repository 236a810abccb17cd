// Stand-in for kotlin-metadata's JvmMetadataExtensions (the JVM extension of Km nodes).
package app.extensions;

import app.plugins.TypeExtension;

public final class ExtensionImpl implements TypeExtension {
}
