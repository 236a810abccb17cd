// Stand-in for an obfuscated copy of react-native-screens' toolbar item icon "no drawable" (one instance, a).
package ng;

public final class m_2 extends o_2 {
    public static final m_2 a = new m_2();

    private m_2() {
    }
}
