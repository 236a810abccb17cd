// Stand-in for an obfuscated copy of kotlin-reflect's ClassId (wraps the real one).
package app.names;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class ClassIdentifier {
    public final ClassId real;

    public ClassIdentifier(ClassId real) {
        this.real = real;
    }

    /** The JVM binary name of the class (nested classes joined with '$'). */
    public String binaryName() {
        String packageName = real.getPackageFqName().asString();
        String relative = real.getRelativeClassName().asString().replace('.', '$');
        return packageName.isEmpty() ? relative : packageName + "." + relative;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassIdentifier && real.equals(((ClassIdentifier) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.asString();
    }
}
