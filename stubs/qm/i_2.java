// Stand-in for an obfuscated copy of kotlin-reflect's LazyJavaClassDescriptor: the descriptor of a Java class found by a lookup.
package qm;

public class i_2 extends zl.e_2 {
    public final Object c;
    public final Object containingDeclaration;
    public final fm.n_2 jClass;

    public i_2(Object c, Object containingDeclaration, fm.n_2 jClass, Object additionalSupertypeClassDescriptor) {
        super(fm.c_2.a(jClass.klass));
        this.c = c;
        this.containingDeclaration = containingDeclaration;
        this.jClass = jClass;
    }
}
