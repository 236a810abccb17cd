// Stand-in for kotlin-reflect's ValueParameterDescriptor (a named parameter of a constructor).
package members;

public interface Classifier extends NamedDescriptor {
}
