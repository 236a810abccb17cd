// Stand-in for an obfuscated copy of Kotlin's Result.Failure (the failed outcome; exception is its cause); the other build's tk.j_2 is kotlinx StructureKind, whose OBJECT (g) and CLASS (d) it also holds.
package tk;

import java.io.Serializable;

public final class j_2 implements Serializable {
    public final Throwable exception;

    public j_2(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j_2 && exception.equals(((j_2) other).exception);
    }

    @Override
    public int hashCode() {
        return exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }

    /** StructureKind.OBJECT, under the other build's naming */
    public static final kotlinx.serialization.descriptors.SerialKind g = kotlinx.serialization.descriptors.StructureKind.OBJECT.INSTANCE;

    /** StructureKind.CLASS, under the other build's naming */
    public static final kotlinx.serialization.descriptors.SerialKind d = kotlinx.serialization.descriptors.StructureKind.CLASS.INSTANCE;
}
