// Stand-in for an obfuscated copy of kotlin-reflect's CapturedTypeMarker: extends the real marker.
package wn;

public interface CapturedTypeModel extends SimpleTypeModel, kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker {
}
