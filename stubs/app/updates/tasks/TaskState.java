// Stand-in for expo-updates' UpdatesConfiguration, the code-signing part: embedded certificate, its metadata, and the two code-signing switches.
package app.updates.tasks;

import java.util.Map;

public class TaskState {
    /** codeSigningCertificate (PEM), null when code signing is off */
    public final String key;
    /** codeSigningMetadata */
    public final Map<String, String> properties;
    /** codeSigningIncludeManifestResponseCertificateChain */
    public final boolean enabled;
    /** codeSigningAllowUnsignedManifests */
    public final boolean required;

    public TaskState(String key, Map<String, String> properties, boolean enabled, boolean required) {
        this.key = key;
        this.properties = properties;
        this.enabled = enabled;
        this.required = required;
    }
}
