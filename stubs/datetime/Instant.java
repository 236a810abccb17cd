// Stand-in for kotlinx-datetime's Instant: wraps java.time.Instant.
package datetime;

public final class Instant {
    public final java.time.Instant value;

    public Instant(java.time.Instant value) {
        this.value = value;
    }
}
