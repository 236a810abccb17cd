// Stand-in for React Native's TextTransform under an invented name, in its declaration order.
package app.text;

public enum TextTransform {
    NONE,
    UPPERCASE,
    LOWERCASE,
    CAPITALIZE,
    UNSET
}
