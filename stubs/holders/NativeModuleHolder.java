// Stand-in for Expo's ModuleRegistryAdapter-side holder of the module providers collected while native modules are created.
package holders;

import java.util.ArrayList;

import moduleproviders.ModuleProvider;

public class NativeModuleHolder {
    public ArrayList<ModuleProvider> providers;
}
