// Stand-in for kotlin-reflect's ModuleDescriptor.
package proto;

public interface ModuleDescriptor {
}
