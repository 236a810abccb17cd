// Stand-in for kotlin-reflect's ProtoContainer.Class (a class's metadata message with its name table).
package app.loader;

import app.names.NameResolver;
import app.protobuf.ProtoMessage;
import app.util.DataSource;

public final class CacheEntry extends DataSource {
    public final ProtoMessage classProto;

    public CacheEntry(ProtoMessage classProto, NameResolver nameResolver) {
        super(nameResolver);
        this.classProto = classProto;
    }
}
