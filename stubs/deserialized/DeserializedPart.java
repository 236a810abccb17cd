// Stand-in for kotlin-reflect's DeserializedPackageFragment: a package fragment whose classes come from its class finder.
package deserialized;

import app.media2.StartupWorker;
import descriptors.PackagePart;

public abstract class DeserializedPart implements PackagePart {
    public final StartupWorker classFinder;

    protected DeserializedPart(StartupWorker classFinder) {
        this.classFinder = classFinder;
    }
}
