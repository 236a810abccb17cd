// Stand-in for kotlin-reflect's LazyJavaAnnotations: the annotations of a Java element, read from its owner when iterated.
package lazyannotations;

import java.util.Iterator;

import annotations.AnnotationsOwner;
import core.AppDatabaseHolder;

public final class LazyAnnotations implements Iterable<Object> {
    public final AppDatabaseHolder c;
    public final AnnotationsOwner annotationOwner;
    public final boolean areAnnotationsFreshlyLoaded;

    public LazyAnnotations(AppDatabaseHolder c, AnnotationsOwner annotationOwner, boolean areAnnotationsFreshlyLoaded) {
        this.c = c;
        this.annotationOwner = annotationOwner;
        this.areAnnotationsFreshlyLoaded = areAnnotationsFreshlyLoaded;
    }

    @Override
    public Iterator<Object> iterator() {
        return ((java.util.Collection<Object>) annotationOwner.getAnnotations()).iterator();
    }
}
