// Stand-in for an obfuscated copy of Kotlin's ObservableProperty; extends the real one, a is afterChange.
package mh;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;
import qh.t;

public abstract class a extends ObservableProperty {
    public a(Object initialValue) {
        super(initialValue);
    }

    /** afterChange */
    public abstract void a(t property, Object oldValue, Object newValue);

    @Override
    protected final void afterChange(KProperty property, Object oldValue, Object newValue) {
        a(t.of(property), oldValue, newValue);
    }
}
