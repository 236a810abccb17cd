/*
 * Declares two callbacks: collectMembers gets a class element and a result list, and
 * visitConstructor gets a constructor element. The interface also holds one shared EmptyCollector
 * constant.
 */
package app.media2;

import descriptors.ClassElement;
import descriptors.ConstructorElement;

import java.util.ArrayList;

public interface ClassMemberCollector {
	EmptyCollector deprecated = new EmptyCollector(7);
    public void collectMembers(ClassElement descriptor, ArrayList result);
    public void visitConstructor(ConstructorElement type);
}
