// Stand-in for an Expo package that also provides modules to the registry holder.
package moduleproviders;

import providers.ListenerProvider;

public interface ModuleProvider extends ListenerProvider {
}
