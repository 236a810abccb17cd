// Stand-in for the entries of an enum class that kotlinx.serialization's createSimpleEnumSerializer reads.
package descriptors;

public final class EnumValues {
    public final Enum<?>[] values;

    public EnumValues(Enum<?>[] values) {
        this.values = values;
    }
}
