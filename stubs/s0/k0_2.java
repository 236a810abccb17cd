// Stand-in for an obfuscated copy of DataStore's internal State ReadException: b is the read failure.
package s0;

public final class k0_2 extends q0_2 {
    public final Throwable b;

    public k0_2(Throwable readException, int version) {
        super(version);
        this.b = readException;
    }
}
