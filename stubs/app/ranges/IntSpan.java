// Stand-in for Kotlin stdlib's IntRange.
package app.ranges;

public final class IntSpan extends Progression {
    public IntSpan(int first, int last, int step) {
        super(first, last, step);
    }
}
