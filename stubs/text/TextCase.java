// Stand-in for React Native's text transform (none, upper, lower, title case, unset).
package text;

public enum TextCase {
    NONE,
    UPPER,
    LOWER,
    TITLE,
    UNSET
}
