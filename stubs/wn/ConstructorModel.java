// Stand-in for an obfuscated copy of kotlin-reflect's TypeConstructorMarker: extends the real marker.
package wn;

public interface ConstructorModel extends kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker {
}
