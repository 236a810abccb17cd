// Stand-in for an obfuscated copy of kotlin-reflect's RigidTypeMarker: extends the real marker.
package wn;

public interface RigidTypeModel extends TypeModel, kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker {
}
