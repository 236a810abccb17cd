// Stand-in for an obfuscated copy of expo-updates' DirectiveUpdateResponsePart: g = the directive.
package app.updates.loader;

public class y0_2 {
    public final a6.a_2 g;

    public y0_2(a6.a_2 directive) {
        this.g = directive;
    }
}
