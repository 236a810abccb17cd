// Stand-in for kotlin-reflect's ConstructorDescriptor.
package descriptors;

public interface ConstructorDescriptor extends HttpRequest {
}
