// Stand-in for an obfuscated copy of kotlin-reflect's ClassDescriptor (a ClassifierDescriptor h), over the real one (h2 = unsubstitutedInnerClassesScope, whose d = getContributedClassifier).
package zh;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public class e_2 implements h {
    public final ClassDescriptor real;

    public e_2(ClassDescriptor real) {
        this.real = real;
    }

    public Scope h2() {
        return new Scope(real.getUnsubstitutedInnerClassesScope());
    }

    public static final class Scope {
        public final MemberScope real;

        public Scope(MemberScope real) {
            this.real = real;
        }

        /** The classifier named so, a class descriptor as an e_2. */
        public Object d(Name name, hi.c_2 location) {
            ClassifierDescriptor classifier = real.getContributedClassifier(name, location.real());
            return classifier instanceof ClassDescriptor ? new e_2((ClassDescriptor) classifier) : classifier;
        }
    }
}
