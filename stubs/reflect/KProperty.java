// Stand-in for Kotlin's kotlin.reflect.KProperty under an invented name.
package reflect;

public interface KProperty extends kotlin.reflect.KProperty<Object> {
}
