// Stand-in for an obfuscated copy of react-native-screens' image-load outcome (sealed: b_2.a = cached, a_2 = loaded drawable).
package gg;

public abstract class c_2 {
}
