// Stand-in for expo-updates' CodeSigningConfiguration: the embedded certificate, its metadata and the two code-signing switches.
package uj;

import java.util.Map;

/**
 * Only holds the four values as given; the expo-updates class also parses the embedded certificate
 * and reads the signing algorithm and key id from the metadata.
 */
public class ProjectInfo {
    public final String embeddedCertificate;
    public final Map<String, String> metadata;
    public final boolean includeManifestResponseCertificateChain;
    public final boolean allowUnsignedManifests;

    public ProjectInfo(String embeddedCertificate, Map<String, String> metadata, boolean includeManifestResponseCertificateChain, boolean allowUnsignedManifests) {
        this.embeddedCertificate = embeddedCertificate;
        this.metadata = metadata;
        this.includeManifestResponseCertificateChain = includeManifestResponseCertificateChain;
        this.allowUnsignedManifests = allowUnsignedManifests;
    }
}
