// Stand-in for Kotlin's kotlin.properties.ObservableProperty under another invented name: setValue(property, old, new) is its afterChange hook.
package properties;

import reflect.PropertyRef;

public abstract class ObservableValue {
    private Object value;

    public ObservableValue(Object initialValue) {
        this.value = initialValue;
    }

    /** Called after each assignment with the old and the new value. */
    public void setValue(PropertyRef property, Object oldValue, Object newValue) {
    }

    public Object getValue(Object thisRef, PropertyRef property) {
        return value;
    }

    public void setValue(Object thisRef, PropertyRef property, Object newValue) {
        Object oldValue = value;
        value = newValue;
        setValue(property, oldValue, newValue);
    }
}
