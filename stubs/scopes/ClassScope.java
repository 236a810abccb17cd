// Stand-in for an obfuscated copy of kotlin-reflect's MemberScope of a class: finds nested classifiers by name.
package scopes;

import descriptors.ClassInfo;
import descriptors.ClassifierInfo;
import lookup.LookupSource;

public class ClassScope {
    public final Class<?> owner;

    public ClassScope(Class<?> owner) {
        this.owner = owner;
    }

    public ClassifierInfo findClassifier(String name, LookupSource source) {
        for (Class<?> nested : owner.getDeclaredClasses()) {
            if (nested.getSimpleName().equals(name)) {
                return new ClassInfo(nested);
            }
        }
        return null;
    }
}
