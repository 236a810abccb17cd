// Stand-in for an obfuscated copy of react-native-screens' image load result (sealed): gg.a_2 loaded, gg.b_2.a cleared/failed.
package gg;

public interface c_2 {
}
