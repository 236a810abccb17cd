// Stand-in for kotlin-metadata's JvmTypeParameterExtension (the JVM annotations of a type parameter).
package app.extensions;

import java.util.ArrayList;
import java.util.List;

public final class ExtensionState {
    public final List annotations = new ArrayList();
}
