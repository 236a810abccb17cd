// Stand-in for kotlin-reflect's ClassDataFinder-style class finder under the recovered name (findClass by class id).
package app.media2;

import names.ClassId;

public interface StartupWorker {
    ClassDescriptor findClass(ClassId classId);
}
