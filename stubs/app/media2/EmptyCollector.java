// Stand-in for kotlin-reflect's empty AdditionalClassPartsProvider: collects nothing.
package app.media2;

import java.util.ArrayList;

import descriptors.ClassElement;
import descriptors.ConstructorElement;

public final class EmptyCollector implements ClassMemberCollector {
    public final int kind;

    public EmptyCollector(int kind) {
        this.kind = kind;
    }

    @Override
    public void collectMembers(ClassElement descriptor, ArrayList result) {
    }

    @Override
    public void visitConstructor(ConstructorElement type) {
    }
}
