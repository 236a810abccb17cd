// Stand-in for an obfuscated copy of react-native-screens' image load result "no image" (one instance, a).
package gg;

public final class b_2 implements c_2 {
    public static final b_2 a = new b_2();

    private b_2() {
    }
}
