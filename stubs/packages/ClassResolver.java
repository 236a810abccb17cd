// Stand-in for an obfuscated copy of kotlin-reflect's JavaClassResolver: a Java class's descriptor.
package packages;

import descriptors.ClassInfo;
import javaclass.JavaClassRef;

public class ClassResolver {
    public ClassInfo resolveClass(String name, JavaClassRef javaClass) {
        return new ClassInfo(javaClass.type);
    }
}
