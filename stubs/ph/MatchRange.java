// Stand-in for an obfuscated copy of Kotlin's IntRange / IntProgression (first, last, step).
package ph;

import kotlin.ranges.IntProgression;

public final class MatchRange {
    public final int first;
    public final int last;
    public final int step;

    public MatchRange(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.last = IntProgression.Companion.fromClosedRange(first, last, step).getLast();
        this.step = step;
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MatchRange)) {
            return false;
        }
        MatchRange o = (MatchRange) other;
        return (isEmpty() && o.isEmpty()) || (first == o.first && last == o.last && step == o.step);
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : 31 * (31 * first + last) + step;
    }

    @Override
    public String toString() {
        // With step 1 this gives "1..5 step 1", as Kotlin's IntProgression does, unlike Kotlin's
        // IntRange, which prints "1..5".
        return step > 0 ? first + ".." + last + " step " + step : first + " downTo " + last + " step " + -step;
    }
}
