// Stand-in for Expo's JavaScriptTypedArray: a JS typed array held by the JS engine, a host here.
package expo.modules.kotlin.jni;

public class JavaScriptTypedArray {
    private final int length;

    public JavaScriptTypedArray() {
        this(0);
    }

    public JavaScriptTypedArray(int length) {
        this.length = length;
    }

    /** A property of the array as JS reads it; "length" is its element count, others are undefined. */
    public JavaScriptValue getProperty(String name) {
        return new JavaScriptValue("length".equals(name) ? Double.valueOf(length) : null);
    }
}
