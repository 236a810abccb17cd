// Stand-in for Kotlin's kotlin.properties.ObservableProperty under an invented name: beforeChange may throw to refuse a value, afterChange sees the old and new value.
package properties;

import reflect.KProperty;

public abstract class ObservableProperty {
    private Object value;

    public ObservableProperty(Object initialValue) {
        this.value = initialValue;
    }

    public void beforeChange(KProperty property) {
    }

    public void afterChange(KProperty property, Object oldValue, Object newValue) {
    }

    public Object getValue(Object thisRef, KProperty property) {
        return value;
    }

    public void setValue(Object thisRef, KProperty property, Object newValue) {
        Object oldValue = value;
        beforeChange(property);
        value = newValue;
        afterChange(property, oldValue, newValue);
    }
}
