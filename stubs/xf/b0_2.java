// Stand-in for an obfuscated copy of react-native-screens' ScreenFragmentWrapper (what a screen container holds per screen).
package xf;

public interface b0_2 {
}
