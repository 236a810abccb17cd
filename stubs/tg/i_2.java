// Stand-in for an obfuscated copy of react-native-screens' navigation observer (the container its navigation events are sent for).
package tg;

public interface i_2 {
}
