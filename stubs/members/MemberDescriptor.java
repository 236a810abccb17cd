// Stand-in for kotlin-reflect's MemberDescriptor (a named member of a class).
package members;

public interface MemberDescriptor extends NamedDescriptor {
}
