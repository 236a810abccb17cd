// Stand-in for an obfuscated copy of Kotlin's IntProgression (first, last and step as the real one computes them).
package ranges;

import kotlin.ranges.IntProgression;

public class Progression {
    public final int first;
    public final int last;
    public final int step;

    public Progression(int start, int endInclusive, int step) {
        IntProgression real = IntProgression.Companion.fromClosedRange(start, endInclusive, step);
        this.first = real.getFirst();
        this.last = real.getLast();
        this.step = real.getStep();
    }
}
