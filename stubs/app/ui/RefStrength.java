// Stand-in for an obfuscated copy of Guava's MapMakerInternalMap.Strength (how strongly map keys or values are held).
package app.ui;

public enum RefStrength {
    STRONG,
    WEAK
}
