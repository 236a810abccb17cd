// Stand-in for Kotlin's kotlin.reflect.KProperty under another invented name.
package reflect;

public interface PropertyRef extends kotlin.reflect.KProperty<Object> {
}
