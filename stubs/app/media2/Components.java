// Stand-in for kotlin-reflect's DeserializationComponents, the parts a member deserializer uses: the storage manager and the constant loader.
package app.media2;

import storage.LockedStore;

public class Components {
    public final LockedStore store;
    public final Converter converter;

    public Components(LockedStore store, Converter converter) {
        this.store = store;
        this.converter = converter;
    }
}
