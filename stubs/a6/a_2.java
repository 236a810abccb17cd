// Stand-in for an obfuscated copy of expo-updates' UpdateDirective (the base of the server's directives).
package a6;

public abstract class a_2 {
}
