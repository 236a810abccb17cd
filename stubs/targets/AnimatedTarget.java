// Stand-in for the object a dynamicanimation FloatPropertyCompat reads and writes (its type parameter, erased in the shrunk build; the property subclasses cast it to what they animate).
package targets;

public interface AnimatedTarget {
}
