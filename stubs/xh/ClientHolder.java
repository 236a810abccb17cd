// Stand-in for an obfuscated library holder of a client that is a CallFactory (identity unsure: only client is read).
package xh;

public class ClientHolder {
    public final Object client;

    public ClientHolder(Object client) {
        this.client = client;
    }
}
