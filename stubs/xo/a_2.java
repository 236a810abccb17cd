// Stand-in for an obfuscated copy of kotlinx.serialization.json.ClassDiscriminatorMode.
package xo;

public enum a_2 {
    NONE,
    ALL_JSON_OBJECTS,
    POLYMORPHIC
}
