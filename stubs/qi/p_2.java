// Stand-in for an obfuscated copy of kotlin-reflect's LazyJavaPackageFragment, over the real one (u = its JvmPackageScope, whose d is the Java scope with v = findClassifierByJavaClass).
package qi;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.JvmPackageScope;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope;
import kotlin.reflect.jvm.internal.impl.name.Name;

public class p_2 {
    public final LazyJavaPackageFragment real;
    public final PackageScope u;

    public p_2(LazyJavaPackageFragment real) {
        this.real = real;
        this.u = new PackageScope(real.getMemberScope());
    }

    public static final class PackageScope {
        public final JvmPackageScope real;
        public final JavaScope d;

        public PackageScope(JvmPackageScope real) {
            this.real = real;
            this.d = new JavaScope(real.getJavaScope$descriptors_jvm());
        }
    }

    public static final class JavaScope {
        public final LazyJavaPackageScope real;

        public JavaScope(LazyJavaPackageScope real) {
            this.real = real;
        }

        /** The class descriptor of javaClass (named name), or null. */
        public zh.e_2 v(Name name, fi.n_2 javaClass) {
            ClassDescriptor descriptor = real.findClassifierByJavaClass$descriptors_jvm(javaClass.real);
            return descriptor == null ? null : new zh.e_2(descriptor);
        }
    }
}
