// Stand-in for kotlin-reflect's JavaAnnotationOwner (a Java element that carries annotations).
package annotations;

import java.util.Collection;

public interface AnnotationsOwner {
    Collection<?> getAnnotations();
}
