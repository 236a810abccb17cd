// Stand-in for an obfuscated copy of react-native-screens' toolbar item icon (sealed): ng.n_2 a drawable, ng.m_2.a none.
package ng;

public abstract class o_2 {
}
