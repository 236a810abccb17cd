// Stand-in for an obfuscated copy of kotlin-reflect's ClassDescriptor over a Java class (its inner scope holds the nested classes).
package descriptors;

public class ClassInfo implements ClassifierInfo {
    public final Class<?> type;

    public ClassInfo(Class<?> type) {
        this.type = type;
    }

    @Override
    public String getName() {
        return type.getSimpleName();
    }

    public scopes.ClassScope getInnerScope() {
        return new scopes.ClassScope(type);
    }
}
