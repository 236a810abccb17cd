// Stand-in for kotlin-reflect's ProtoContainer (the metadata file a declaration comes from, with its name table).
package app.util;

import app.names.NameResolver;

public abstract class DataSource {
    public final NameResolver nameResolver;

    protected DataSource(NameResolver nameResolver) {
        this.nameResolver = nameResolver;
    }
}
