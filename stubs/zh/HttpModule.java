// Stand-in for an obfuscated copy of expo-file-system's module class holder of its log tag (its simple name).
package zh;

public final class HttpModule {
    public static final String TAG = "FileSystemModule";

    private HttpModule() {
    }
}
