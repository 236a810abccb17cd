// Stand-in for an obfuscated copy of Play services' Feature (an API feature a call needs: name and version).
package gc;

public final class d_2 {
    public final String name;
    public final long version;

    public d_2(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
