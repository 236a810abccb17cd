// Stand-in for Expo's record property definition: name, annotations, type and index into the accessor.
package typeinfo;

public final class PropertyDefinition {
    public final String name;
    public final TypeReference[] annotations;
    public final FieldTypes type;
    public final int index;
    public final IndexedPropertyAccessor accessor;

    public PropertyDefinition(String name, TypeReference[] annotations, FieldTypes type, int index, IndexedPropertyAccessor accessor) {
        this.name = name;
        this.annotations = annotations;
        this.type = type;
        this.index = index;
        this.accessor = accessor;
    }

    public Object get(Object record) {
        return accessor.getValue(index, record);
    }

    public void set(Object record, Object value) {
        accessor.setValue(index, record, value);
    }
}
