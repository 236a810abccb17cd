// Stand-in for Expo's record class definition: the record class, its annotations, properties and metadata.
package typeinfo;

import meta.MetaEntry;

public final class ClassDefinition {
    public final Class<?> type;
    public final TypeReference[] annotations;
    public final PropertyDefinition[] properties;
    public final MetaEntry[] meta;

    public ClassDefinition(Class<?> type, TypeReference[] annotations, PropertyDefinition[] properties, MetaEntry[] meta) {
        this.type = type;
        this.annotations = annotations;
        this.properties = properties;
        this.meta = meta;
    }

    public PropertyDefinition property(String name) {
        for (PropertyDefinition property : properties) {
            if (property.name.equals(name)) {
                return property;
            }
        }
        return null;
    }
}
