// Stand-in for an obfuscated copy of kotlin-reflect's ClassifierDescriptor.
package descriptors;

public interface ClassifierInfo {
    String getName();
}
