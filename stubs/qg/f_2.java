// Stand-in for an obfuscated react-native-screens screen object kept by screen holders.
package qg;

public class f_2 {
    public f_2() {
    }
}
