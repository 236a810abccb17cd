// Stand-in for an obfuscated copy of kotlin-reflect's TypeArgumentListMarker: extends the real marker.
package wn;

public interface ArgumentListModel extends kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker {
}
