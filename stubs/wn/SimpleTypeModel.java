// Stand-in for an obfuscated copy of kotlin-reflect's SimpleTypeMarker: extends the real marker.
package wn;

public interface SimpleTypeModel extends RigidTypeModel, kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker {
}
