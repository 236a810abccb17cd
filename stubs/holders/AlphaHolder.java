// Stand-in for Kotlin's Pair under a recovered name (first, second).
package holders;

public final class AlphaHolder {
    public final Object first;
    public final Object second;

    public AlphaHolder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
