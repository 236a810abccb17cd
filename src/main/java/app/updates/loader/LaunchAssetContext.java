/*
 * Describes a launch asset as a base file plus an isTemporary flag, with equality, hashing and a
 * readable form over both fields.
 */
package app.updates.loader;

import java.io.File;

public final class LaunchAssetContext {
    public final File baseFile;
    public final boolean isTemporary;

    public LaunchAssetContext(File baseFile, boolean isTemporary) {
        this.baseFile = baseFile;
        this.isTemporary = isTemporary;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LaunchAssetContext)) {
                return false;
            }
            LaunchAssetContext launchAssetContext = (LaunchAssetContext) obj;
            return jl.i_2.b(this.baseFile, launchAssetContext.baseFile) && this.isTemporary == launchAssetContext.isTemporary;
        }
        return true;
    }

    public final int hashCode() {
        // A base file hashing to 2 with isTemporary true gives 2 * 31 + 1231 = 1293; with false it
        // gives 62 + 1237 = 1299.
        return Boolean.hashCode(this.isTemporary) + (this.baseFile.hashCode() * 31);
    }

    public final String toString() {
        return "LaunchAssetContext(baseFile=" + this.baseFile + ", isTemporary=" + this.isTemporary + ")";
    }
}
