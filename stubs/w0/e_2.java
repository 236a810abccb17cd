// Stand-in for an obfuscated copy of DataStore's Preferences.Key: a is the key name; keys are equal by name.
package w0;

public final class e_2 {
    public final String a;

    public e_2(String name) {
        this.a = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && a.equals(((e_2) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a;
    }
}
