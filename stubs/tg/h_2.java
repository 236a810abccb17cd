// Stand-in for an obfuscated copy of react-native-screens' navigation state sent with its navigation events (n is its JS name).
package tg;

public final class h_2 {
    public final String n;

    public h_2(String n) {
        this.n = n;
    }

    @Override
    public String toString() {
        return n;
    }
}
