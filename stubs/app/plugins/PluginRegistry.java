// Stand-in for an obfuscated service-loader lookup of a Kotlin library: every PluginProvider the class path registers.
package app.plugins;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

public final class PluginRegistry {
    private PluginRegistry() {}

    public static Iterable<PluginProvider> all() {
        List<PluginProvider> providers = new ArrayList<>();
        for (PluginProvider provider : ServiceLoader.load(PluginProvider.class, PluginProvider.class.getClassLoader())) {
            providers.add(provider);
        }
        return providers;
    }
}
