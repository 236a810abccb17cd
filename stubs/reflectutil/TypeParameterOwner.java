// Stand-in for kotlin-reflect's JavaTypeParameterListOwner under a recovered name: wraps the real one.
package reflectutil;

public final class TypeParameterOwner {
    public final kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameterListOwner owner;

    public TypeParameterOwner(kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameterListOwner owner) {
        this.owner = owner;
    }
}
