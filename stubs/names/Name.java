// Stand-in for kotlin-reflect's Name (an identifier, possibly special like "<init>").
package names;

public final class Name implements Comparable<Name> {
    private final String name;
    private final boolean special;

    private Name(String name, boolean special) {
        this.name = name;
        this.special = special;
    }

    public static Name identifier(String name) {
        return new Name(name, false);
    }

    public static Name special(String name) {
        if (!name.startsWith("<")) {
            throw new IllegalArgumentException("special name must start with '<': " + name);
        }
        return new Name(name, true);
    }

    public String asString() {
        return name;
    }

    public boolean isSpecial() {
        return special;
    }

    @Override
    public int compareTo(Name other) {
        return name.compareTo(other.name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Name && ((Name) o).special == special && ((Name) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + (special ? 1 : 0);
    }

    @Override
    public String toString() {
        return name;
    }
}
