// Stand-in for an obfuscated copy of Kotlin's KProperty; of() adapts a real KProperty by delegation.
package qh;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;

import kotlin.reflect.KParameter;
import kotlin.reflect.KProperty;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeParameter;
import kotlin.reflect.KVisibility;

public interface t extends KProperty {

    static t of(KProperty property) {
        return property instanceof t ? (t) property : new Adapter(property);
    }

    /** A real KProperty seen as a t. */
    final class Adapter implements t {
        public final KProperty property;

        Adapter(KProperty property) {
            this.property = property;
        }

        @Override public boolean isLateinit() { return property.isLateinit(); }
        @Override public boolean isConst() { return property.isConst(); }
        @Override public Getter getGetter() { return property.getGetter(); }
        @Override public String getName() { return property.getName(); }
        @Override public List<KParameter> getParameters() { return property.getParameters(); }
        @Override public KType getReturnType() { return property.getReturnType(); }
        @Override public List<KTypeParameter> getTypeParameters() { return property.getTypeParameters(); }
        @Override public Object call(Object... args) { return property.call(args); }
        @Override public Object callBy(Map args) { return property.callBy(args); }
        @Override public KVisibility getVisibility() { return property.getVisibility(); }
        @Override public boolean isFinal() { return property.isFinal(); }
        @Override public boolean isOpen() { return property.isOpen(); }
        @Override public boolean isAbstract() { return property.isAbstract(); }
        @Override public boolean isSuspend() { return property.isSuspend(); }
        @Override public List<Annotation> getAnnotations() { return property.getAnnotations(); }
        @Override public boolean equals(Object other) { return other instanceof Adapter ? property.equals(((Adapter) other).property) : property.equals(other); }
        @Override public int hashCode() { return property.hashCode(); }
        @Override public String toString() { return property.toString(); }
    }
}
