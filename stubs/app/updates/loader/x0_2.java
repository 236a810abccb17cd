// Stand-in for an obfuscated copy of expo-updates' UpdateResponse (the other build's ck.x0_2): what a manifest request answered.
package app.updates.loader;

public final class x0_2 {
    /** responseHeaderData */
    public final Object a;
    /** manifestUpdateResponsePart */
    public final Object b;
    /** directiveUpdateResponsePart */
    public final Object c;

    public x0_2(Object responseHeaderData, Object manifestPart, Object directivePart) {
        this.a = responseHeaderData;
        this.b = manifestPart;
        this.c = directivePart;
    }
}
