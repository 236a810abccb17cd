// Stand-in for Expo's AppContext as a type converter receives it (the context of the calling module).
package module;

public interface ModuleFunction {
}
