// Stand-in for an obfuscated copy of expo-updates' UpdateManifest: d() = the update entity it describes.
package ek;

public class i_2 {
    public final xj.d_2 updateEntity;

    public i_2(xj.d_2 updateEntity) {
        this.updateEntity = updateEntity;
    }

    /** getUpdateEntity */
    public xj.d_2 d() {
        return updateEntity;
    }
}
