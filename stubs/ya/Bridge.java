// Stand-in for an obfuscated React Native events-package object built lazily from a ya.BridgeSource (identity unsure: only that use is known).
package ya;

public class Bridge {
    public final BridgeSource source;

    public Bridge(BridgeSource source) {
        this.source = source;
    }
}
