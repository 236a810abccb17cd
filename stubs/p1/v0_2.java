// Stand-in for an obfuscated copy of Media3's Player.Events: the events of one iteration, as a FlagSet.
package p1;

public final class v0_2 {
    public final p_2 flags;

    public v0_2(p_2 flags) {
        this.flags = flags;
    }

    public boolean contains(int event) {
        return flags.flags.get(event);
    }
}
