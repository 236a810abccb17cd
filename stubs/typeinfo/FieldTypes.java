// Stand-in for Expo's record field type descriptors (Boolean, String, Double, or a class, nullable or not).
package typeinfo;

public final class FieldTypes {
    public static final FieldTypes BOOLEAN = new FieldTypes(Boolean.class, true, null);
    public static final FieldTypes STRING = new FieldTypes(String.class, true, null);
    public static final FieldTypes DOUBLE = new FieldTypes(Double.class, true, null);
    public static final FieldTypes NULLABLE_BOOLEAN = new FieldTypes(Boolean.class, true, null);

    public final Class<?> type;
    public final boolean nullable;
    public final Object argument;

    private FieldTypes(Class<?> type, boolean nullable, Object argument) {
        this.type = type;
        this.nullable = nullable;
        this.argument = argument;
    }

    public static FieldTypes of(Class<?> type, boolean nullable, Object argument) {
        return new FieldTypes(type, nullable, argument);
    }

    /** A generic class with its type arguments, e.g. Map of String to String. */
    public static FieldTypes genericType(Class<?> type, boolean nullable, java.util.List<FieldTypes> arguments) {
        return new FieldTypes(type, nullable, arguments);
    }

    /** An enum class. */
    public static FieldTypes enumType(Class<?> type, boolean nullable, Object argument) {
        return new FieldTypes(type, nullable, argument);
    }
}
