// Stand-in for an obfuscated library type: the introspection data attached to a type use (its settable properties).
package tg;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public interface g_2 {
    List<Property> getProperties();

    /** One property of the introspected class. */
    interface Property {
        List<AnnotationInfo> getAnnotations();

        String getName();

        Type getType();

        void set(Object target, Object value);
    }

    /** One annotation on a property. */
    interface AnnotationInfo {
        Class<? extends Annotation> getAnnotationType();

        Annotation getAnnotation();
    }

    /** Introspection read by reflection from the instance fields of a class and its superclasses. */
    static g_2 of(Class<?> type) {
        List<Property> properties = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                List<AnnotationInfo> annotations = new ArrayList<>();
                for (Annotation annotation : field.getAnnotations()) {
                    annotations.add(new AnnotationInfo() {
                        @Override public Class<? extends Annotation> getAnnotationType() { return annotation.annotationType(); }

                        @Override public Annotation getAnnotation() { return annotation; }
                    });
                }
                properties.add(new Property() {
                    @Override public List<AnnotationInfo> getAnnotations() { return annotations; }

                    @Override public String getName() { return field.getName(); }

                    @Override public Type getType() { return field.getGenericType(); }

                    @Override
                    public void set(Object target, Object value) {
                        try {
                            field.set(target, value);
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                });
            }
        }
        return () -> properties;
    }
}
