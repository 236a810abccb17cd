// Stand-in for an obfuscated copy of kotlinx-serialization's structure kinds.
package values;

public enum ValueKind {
    CLASS,
    LIST,
    MAP,
    OBJECT
}
