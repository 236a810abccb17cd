// Stand-in for kotlin-reflect's BinaryVersion, compared by value in IncompatibleVersionErrorData.
package versions;

public interface VersionInfo {
}
