// Stand-in for an obfuscated owner of a shared request state (l).
package zb;

public class i_2 {
    public final l l;

    public i_2(l state) {
        this.l = state;
    }
}
