// Stand-in for an obfuscated copy of Kotlin's SequencesKt.toList (hands on to the real one).
package sequences;

import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class SequenceHelpers {
    private SequenceHelpers() {}

    public static <T> List<T> toList(Sequence<? extends T> sequence) {
        return (List<T>) SequencesKt.toList(sequence);
    }
}
