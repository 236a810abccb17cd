// Stand-in for kotlin-reflect's TypeUtils under an invented name: isNullable hands on to the real isNullableType.
package types;

public final class SpecialTypes {
    private SpecialTypes() {
    }

    public static boolean isNullable(PageRef type) {
        return kotlin.reflect.jvm.internal.impl.types.TypeUtils.isNullableType(type.type);
    }
}
