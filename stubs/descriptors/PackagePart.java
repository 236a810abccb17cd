// Stand-in for kotlin-reflect's PackageFragmentDescriptor as the recovered code names it.
package descriptors;

public interface PackagePart {
}
