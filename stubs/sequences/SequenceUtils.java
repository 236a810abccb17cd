// Stand-in for a copy of Kotlin's kotlin.sequences.SequencesKt (generateSequence, asIterable).
package sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

public final class SequenceUtils {
    private SequenceUtils() {}

    /** generateSequence(seed, next): seed, then next of each element until it gives null. */
    public static Sequence generate(Object seed, Function1 next) {
        kotlin.sequences.Sequence generated = SequencesKt.generateSequence(seed, next);
        return new Sequence() {
            @Override
            public Iterator iterator() {
                return generated.iterator();
            }
        };
    }

    public static Iterable asIterable(kotlin.sequences.Sequence sequence) {
        return SequencesKt.asIterable(sequence);
    }
}
