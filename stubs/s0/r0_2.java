// Stand-in for an obfuscated copy of DataStore's internal State Final: b is the exception the store closed with.
package s0;

public final class r0_2 extends q0_2 {
    public final Throwable b;

    public r0_2(Throwable finalException) {
        super(Integer.MAX_VALUE);
        this.b = finalException;
    }
}
