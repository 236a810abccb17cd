// Stand-in for kotlin-reflect's ClassConstructorDescriptor: a constructor with its value parameters.
package members;

import java.util.List;

public interface ClassWithMembers extends MemberDescriptor {
    /** The constructor's value parameters, in declaration order. */
    List<Classifier> getDeclaredMembers();
}
