// Stand-in for an obfuscated copy of kotlin-reflect's ClassId, over the real one (a_2 = package FqName, b = relative class FqName; an FqName's a is its FqNameUnsafe, whose a is the string and c = isRoot).
package cj;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;

public class b_2 {
    public final ClassId real;
    public final Fq a_2;
    public final Fq b;

    public b_2(ClassId real) {
        this.real = real;
        this.a_2 = new Fq(real.getPackageFqName());
        this.b = new Fq(real.getRelativeClassName());
    }

    /** kotlin-reflect's FqName (b = parent). */
    public static final class Fq {
        public final FqName real;
        public final Unsafe a;

        public Fq(FqName real) {
            this.real = real;
            this.a = new Unsafe(real.toUnsafe());
        }

        public Fq b() {
            return new Fq(real.parent());
        }

        @Override
        public String toString() {
            return real.asString();
        }
    }

    /** kotlin-reflect's FqNameUnsafe (a = the dotted name, c = isRoot). */
    public static final class Unsafe {
        public final FqNameUnsafe real;
        public final String a;

        public Unsafe(FqNameUnsafe real) {
            this.real = real;
            this.a = real.asString();
        }

        public boolean c() {
            return real.isRoot();
        }
    }
}
