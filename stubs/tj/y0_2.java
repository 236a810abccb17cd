// Stand-in for an obfuscated copy of kotlin-reflect's Variance.
package tj;

public enum y0_2 {
    INVARIANT,
    IN_VARIANCE,
    OUT_VARIANCE
}
