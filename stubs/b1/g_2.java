// Stand-in for an obfuscated copy of react-native-screens' event emitter: a the view tag, b the ReactContext, c its EventDispatcher.
package b1;

public final class g_2 {
    public final int a;
    public final Object b;
    public final Object c;

    public g_2(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
