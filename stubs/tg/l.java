// Stand-in for an obfuscated copy of react-native-screens' navigation event callback: told once the event was handed to the dispatcher.
package tg;

public interface l {
    void a();
}
