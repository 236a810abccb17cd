// Stand-in for an obfuscated React Native events-package source a ya.Bridge is built from lazily (identity unsure: only that use is known).
package ya;

public class BridgeSource {
}
