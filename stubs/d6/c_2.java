// Stand-in for an obfuscated copy of Glide's merged model loaders (kind 1: a loader over a data opener).
package d6;

public final class c_2 implements t_2 {
    public final int kind;
    public final b0_2 opener;

    public c_2(int kind, b0_2 opener) {
        this.kind = kind;
        this.opener = opener;
    }
}
