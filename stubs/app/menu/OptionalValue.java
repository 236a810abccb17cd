// Stand-in for react-native-screens' optional prop value (set to a value, possibly null, or unset).
package app.menu;

import java.util.Objects;

public class OptionalValue {
    public final Object value;

    public OptionalValue(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof OptionalValue && Objects.equals(value, ((OptionalValue) obj).value));
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return "Value(value=" + value + ")";
    }
}
