// Stand-in for a library module callback that a weak module reference keeps.
package modules;

public interface ModuleFunction {
}
