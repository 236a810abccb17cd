// Stand-in for a readable-named copy of Kotlin's Function1 as expo-updates' log filter takes it ((String) -> Boolean); d is invoke.
package filter;

public interface LineFilter extends kotlin.jvm.functions.Function1<Object, Object> {
    /** invoke */
    default Object d(Object line) {
        return invoke(line);
    }
}
