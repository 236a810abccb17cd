// Stand-in for an obfuscated library options object handed to the expo-updates selection policy (TypeDispatcher tag 13) and never read there (identity unknown).
package a7;

public class Options {
    public Options() {
    }
}
