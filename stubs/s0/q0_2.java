// Stand-in for an obfuscated copy of DataStore's internal State: a is the version.
package s0;

public abstract class q0_2 {
    public final int a;

    protected q0_2(int version) {
        this.a = version;
    }
}
