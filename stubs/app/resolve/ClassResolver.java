// Stand-in for an obfuscated copy of kotlin-reflect's ClassDataFinder.
package app.resolve;

import app.names.ClassIdentifier;

public interface ClassResolver {
    ResolvedClass findClass(ClassIdentifier classId);
}
