// Stand-in for an obfuscated Kotlin when-mapping table over ValueType (ordinal to branch 1..13, in declaration order).
package pn;

public final class ValueTypeMappings {
    public static final int[] INDEX;

    static {
        xm.ValueType[] values = xm.ValueType.values();
        INDEX = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            INDEX[values[i].ordinal()] = i + 1;
        }
    }

    private ValueTypeMappings() {
    }
}
