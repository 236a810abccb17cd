// Stand-in for kotlin-reflect's ConstructorDescriptor, as the member collector receives it.
package descriptors;

public interface ConstructorElement {
}
