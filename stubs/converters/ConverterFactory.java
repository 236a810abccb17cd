// Stand-in for Expo's TypeConverterProvider (finds the converter for a type).
package converters;

import reflect.typeinfo.LazyKType;

public interface ConverterFactory {
    TypeConverterBase<?> converterFor(LazyKType type);
}
