// Stand-in for an obfuscated receiver of double values (m) that keeps the latest one.
package app.measurement;

public class x0_2 {
    public volatile ik.n_2 latest;

    public void m(ik.n_2 value) {
        this.latest = value;
    }
}
