// Stand-in for an obfuscated react-native-screens value handed to a screen callback.
package xf;

public class a_2 {
    public final Object value;

    public a_2(Object value) {
        this.value = value;
    }
}
