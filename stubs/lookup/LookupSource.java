// Stand-in for an obfuscated copy of kotlin-reflect's NoLookupLocation.
package lookup;

public enum LookupSource {
    FROM_JAVA_LOADER,
    FROM_REFLECTION,
    FROM_BACKEND
}
