// Stand-in for an obfuscated service-loader plugin type of a Kotlin library (found with java.util.ServiceLoader; INSTANCE is the built-in one).
package app.plugins;

public class PluginProvider {
    public static final PluginProvider INSTANCE = new PluginProvider();

    public PluginProvider() {}
}
