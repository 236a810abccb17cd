// Stand-in for kotlin-reflect's LazyJavaClassDescriptor: a class descriptor of a Java class.
package classes;

import descriptors.ClassDescriptor;
import descriptors.PropertyDescriptor;
import reflect.ClassRef;

public class ClassLikeDescriptor extends ClassDescriptor {
    public ClassLikeDescriptor(Class<?> clazz) {
        super(clazz, new ClassRef[0], new PropertyDescriptor[0], new Object[0]);
    }
}
