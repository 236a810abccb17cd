// Stand-in for an obfuscated copy of react-native-screens' "already cached" image-load outcome (the object a).
package gg;

public final class b_2 extends c_2 {
    public static final b_2 a = new b_2();

    private b_2() {}
}
