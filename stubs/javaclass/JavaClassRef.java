// Stand-in for an obfuscated copy of kotlin-reflect's ReflectJavaClass: a Java class as the Java resolver sees it.
package javaclass;

import ids.ClassIdentifier;

public class JavaClassRef {
    public final Class<?> type;

    public JavaClassRef(Class<?> type) {
        this.type = type;
    }

    /** Null for local and anonymous classes, which have no class id. */
    public ClassIdentifier getClassId() {
        if (type.isAnonymousClass() || type.isLocalClass()) {
            return null;
        }
        String packageName = type.getPackage() != null ? type.getPackage().getName() : "";
        String binary = type.getName();
        String relative = packageName.isEmpty() ? binary : binary.substring(packageName.length() + 1);
        return new ClassIdentifier(packageName, relative.replace('$', '.'));
    }

    public String getName() {
        return type.getSimpleName();
    }
}
