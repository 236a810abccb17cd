// Stand-in for an obfuscated react-native-screens screen whose callback (i) records the last value it was given.
package xf;

public class d1_2 {
    public a_2 last;

    public static void i(d1_2 screen, a_2 value) {
        screen.last = value;
    }
}
