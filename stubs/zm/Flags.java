// Stand-in for an obfuscated copy of kotlin-reflect's metadata Flags: IS_UNSIGNED hands on to the real flag field.
package zm;

public final class Flags {
    public static final Flag IS_UNSIGNED = new Flag(kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags.IS_UNSIGNED);

    private Flags() {
    }

    /** A boolean flag field. */
    public static final class Flag {
        private final kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags.BooleanFlagField real;

        Flag(kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags.BooleanFlagField real) {
            this.real = real;
        }

        public boolean get(int flags) {
            return real.get(flags);
        }
    }
}
