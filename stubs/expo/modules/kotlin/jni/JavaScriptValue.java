// Stand-in for Expo's JavaScriptValue: a value read from the JS engine, a host here.
package expo.modules.kotlin.jni;

public class JavaScriptValue {
    private final Object value;

    public JavaScriptValue(Object value) {
        this.value = value;
    }

    public double getDouble() {
        if (!(value instanceof Number)) {
            throw new IllegalStateException("The value is not a number");
        }
        return ((Number) value).doubleValue();
    }
}
