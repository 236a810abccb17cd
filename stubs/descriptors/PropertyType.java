// Stand-in for a generated record property kind (read-only or mutable).
package descriptors;

public enum PropertyType {
    READ_ONLY,
    MUTABLE
}
