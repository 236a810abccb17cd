// Stand-in for an obfuscated copy of react-native-screens' header config as the toolbar holds it (lg.b_2 is the one kind).
package lg;

public interface g_2 {
}
