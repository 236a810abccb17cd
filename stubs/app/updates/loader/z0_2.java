// Stand-in for an obfuscated copy of expo-updates' ManifestUpdateResponsePart: g = the manifest.
package app.updates.loader;

public class z0_2 {
    public final ek.i_2 g;

    public z0_2(ek.i_2 manifest) {
        this.g = manifest;
    }
}
