// Stand-in for an obfuscated copy of kotlin-reflect's KotlinTypeMarker: extends the real marker.
package wn;

public interface TypeModel extends kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker {
}
