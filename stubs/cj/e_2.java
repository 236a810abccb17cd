// Stand-in for an obfuscated copy of kotlin-reflect's Name (b = asString).
package cj;

public final class e_2 {
    private final String name;

    public e_2(String name) {
        this.name = name;
    }

    public String b() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
