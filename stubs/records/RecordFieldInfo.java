// Stand-in for Expo's reflected record field entry (converter, field annotation, required flag).
package records;

import converters.TypeConverterBase;

public final class RecordFieldInfo {
    public final TypeConverterBase<?> converter;
    public final Object annotation;
    public final boolean isRequired;

    public RecordFieldInfo(TypeConverterBase<?> converter, Object annotation, boolean isRequired) {
        this.converter = converter;
        this.annotation = annotation;
        this.isRequired = isRequired;
    }
}
