// Stand-in for kotlin-reflect's ClassDescriptor, as the member collector receives it.
package descriptors;

public interface ClassElement {
}
