// Stand-in for an obfuscated copy of kotlin-reflect's ClassData: the binary class it was read from.
package pn;

public final class d_2 {
    public final em.c_2 binaryClass;

    public d_2(em.c_2 binaryClass) {
        this.binaryClass = binaryClass;
    }
}
