// Stand-in for an obfuscated copy of a bottom sheet's lifecycle state.
package xc;

public enum v_2 {
    PRESENTING,
    PRESENTED,
    DISMISSING,
    DISMISSED
}
