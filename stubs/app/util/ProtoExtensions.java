// Stand-in for kotlin-reflect's getExtensionOrNull (protoBufUtil).
package app.util;

import app.protobuf.ProtoMessage;

public final class ProtoExtensions {
    private ProtoExtensions() {
    }

    public static Object getExtensionOrNull(ProtoMessage proto, Object extension) {
        return proto.hasExtension(extension) ? proto.getExtension(extension) : null;
    }
}
