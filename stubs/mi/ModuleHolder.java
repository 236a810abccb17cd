// Stand-in for expo-modules-core's ModuleHolder: a registered module and its name.
package mi;

public class ModuleHolder {
    public final String name;
    public final Object module;

    public ModuleHolder(String name, Object module) {
        this.name = name;
        this.module = module;
    }
}
